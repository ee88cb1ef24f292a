/*
 * Copies the bound label's text to the system clipboard when the button is clicked, then shows a
 * short toast; an empty label makes the click do nothing.
 */
package app.snippet.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.widget.Toast
import app.binding.app.application
import app.ui.binding.ButtonLabelBindingBase
import com.q.bdo.StringDecoder

class CopyClickListener(private val binding: ButtonLabelBindingBase, private val adapter: SnippetAdapter) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (binding.label.text.isNotEmpty()) {
            // The text is read at click time, so it matches what the row shows. The system service
            // and the clip label both come from StringDecoder.
            val text = binding.label.text.toString()
            (application().getSystemService(StringDecoder.decode(byteArrayOf(), 115)) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(byteArrayOf(), 82), text))
            Toast.makeText(adapter.context, StringDecoder.decode(byteArrayOf(), 225), Toast.LENGTH_SHORT).show()
        }
    }
}
