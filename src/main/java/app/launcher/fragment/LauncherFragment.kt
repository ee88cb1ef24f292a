/*
 * Sets up a fragment whose one button stores a true flag in the shared MemoryCache and then has
 * ConsentManager show its prompt with the value 30.
 */
package app.launcher.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.framework.BindingFragment
import app.cleaner.prompt.ConsentManager
import app.core.MemoryCache
import app.text.codec.StringDecoder
import app.ui.binding6.LauncherBinding
import com.text.decoder.StringDecoder2

class LauncherFragment : BindingFragment<LauncherBinding>() {


    override fun initViews() {

        binding.btnAction.setOnClickListener{

            // The flag is stored before show() runs, so any code that show() calls can already
            // read it.
            MemoryCache.getInstance().put(StringDecoder2.decode(byteArrayOf(), 53), true)
            ConsentManager.getInstance().show(requireContext(), 30)
        }


    }



    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LauncherBinding {
        // Passing false keeps the view unattached, since the fragment adds the returned view to
        // its container itself.
        return LauncherBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun clearViewCache() {

    }


    companion object {

        val TAG = StringDecoder.decode(byteArrayOf(), 183)

        fun newInstance(): LauncherFragment {
            return LauncherFragment()
        }
    }
}
