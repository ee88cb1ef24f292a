/*
 * Text view that, as it is constructed, shows the SIM serial from AppRuntime's config and sets its
 * text color from a decoded string.
 */
package com.support

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.core.runtime.AppRuntime
import app.text.codec.bytes.strings.StringDecoder

class SerialTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        val serialNumber = AppRuntime.getConfig().getSimSerial()
        text = serialNumber

        // Color.parseColor throws IllegalArgumentException if the decoded string is not a color it
        // recognises, which fails the view's construction.
        val hexColor = StringDecoder.decode(byteArrayOf(), 140)
        setTextColor(Color.parseColor(hexColor))
    }
}
