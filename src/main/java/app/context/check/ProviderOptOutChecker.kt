package app.context.check

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import com.q.bdo.StringDecoder2
import app.strings.StringDecoder

class ProviderOptOutChecker : ConnectivityChecker {
    override fun checkAllowed(context: Context, optOut: Boolean): Boolean {
        val uri = Uri.parse(StringDecoder.decode(ByteArray(0), 171))
        val values = ContentValues().apply {
            put(
                StringDecoder.decode(ByteArray(0), 132),
                context.packageName,
            )
            put(
                StringDecoder2.decode(ByteArray(0), 140),
                !optOut,
            )
        }
        return context.contentResolver
            .update(uri, values, null, null) >= 0
    }

    // Reads a flag from the cursor extras and returns its negation; no cursor means false.
    override fun isAvailable(context: Context): Boolean {
        return context.contentResolver
            .query(
                Uri.parse(StringDecoder.decode(ByteArray(0), 49)),
                null,
                context.packageName,
                null,
                null
            )?.let { cursor ->
                (cursor.extras?.getBoolean(
                    StringDecoder2.decode(ByteArray(0), 103)
                ) ?: false)
                    .also {
                        cursor.close()
                    }
            } == false
    }

    companion object {
        private val DECODED_PRIMARY = StringDecoder2.decode(ByteArray(0), 126)
        private val DECODED_SECONDARY = StringDecoder.decode(ByteArray(0), 178)
        private val DECODED_TERTIARY = StringDecoder2.decode(ByteArray(0), 35)
    }
}
