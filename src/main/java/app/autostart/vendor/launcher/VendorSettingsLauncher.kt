package app.autostart.vendor.launcher

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.common.util.text.codec.ByteStringDecoder
import app.permission.DefaultSettingsOpener
import com.strings.codec.StringDecoder

/**
 * Opens vendor-specific settings screens and falls back to the default opener
 * when the screen cannot be started.
 */
class VendorSettingsLauncher : DefaultSettingsOpener() {

    override fun open(context: Context): Boolean {
        try {
            val intent = Intent()
            intent.component = ComponentName(ByteStringDecoder.decode(byteArrayOf(), 93), ByteStringDecoder.decode(byteArrayOf(), 188))
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            context.startActivity(intent)
        } catch (e1: Exception) {
            e1.printStackTrace()
            return super.open(context)
        }
        return true
    }

    override fun isSupported(context: Context): Boolean {
        try {
            val intent = Intent()
            intent.component = ComponentName(ByteStringDecoder.decode(byteArrayOf(), 2), StringDecoder.decode(byteArrayOf(), 33))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return super.isSupported(context)
        }
        return true
    }

    override fun isAvailable(context: Context): Boolean {
        try {
            val intent = Intent()
            intent.component = ComponentName(StringDecoder.decode(byteArrayOf(), 141), ByteStringDecoder.decode(byteArrayOf(), 241))
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        } catch (e1: Exception) {
            e1.printStackTrace()
            return super.isAvailable(context)
        }
        return true
    }

    override fun isInstalled(context: Context): Boolean {
        try {
            val intent = Intent()
            intent.component = ComponentName(ByteStringDecoder.decode(byteArrayOf(), 6), StringDecoder.decode(byteArrayOf(), 156))
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            return super.isInstalled(context)
        }
        return true
    }

    override fun isGranted(context: Context): Boolean {
        try {
            val intent = Intent()
            intent.component = ComponentName(ByteStringDecoder.decode(byteArrayOf(), 192), StringDecoder.decode(byteArrayOf(), 220))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            return super.isGranted(context)
        }
        return true
    }

    override fun isBlocked(context: Context): Boolean {
        try {
            val intent = Intent()
            intent.component = ComponentName(StringDecoder.decode(byteArrayOf(), 174), StringDecoder.decode(byteArrayOf(), 108))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            return super.isBlocked(context)
        }
        return true
    }

}
