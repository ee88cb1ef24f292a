/*
 * Reads app resources by name as typed values. Each method resolves the identifier in the app's
 * own package and turns any failure into a fixed default.
 */
package app.sdk.api.system

import android.content.Context
import app.util.codec.text.impl.StringCipher
import com.q.bdo.StringDecoder

/**
 * 按名称解析类型化的 Android 资源值。
 */
object ResourceReader {

    /**
     * 以 Int 形式读取资源。失败返回 -1。
     */
    fun getIntResource(context: Context, name: String): Int {
        // getIdentifier returns 0 for an unknown name, and getString(0) then throws, so a missing
        // resource ends in the catch. Example: "42" gives 42 and "4x" gives -1, which is also what
        // a stored "-1" returns.
        return try {
            val id = context.getResources().getIdentifier(
                name, StringDecoder.decode(byteArrayOf(), 96), context.packageName
            )
            val value = context.getResources().getString(id)
            value.toIntOrNull() ?: -1
        } catch (e: Exception) {
            -1
        }
    }

    /**
     * 以 Boolean 形式读取资源。失败返回 false。
     */
    fun getBooleanResource(context: Context, name: String): Boolean {
        return try {
            val id = context.getResources().getIdentifier(
                name, StringCipher.decode(byteArrayOf(), 176), context.packageName
            )
            // Only "true" in any letter case gives true, so "yes" gives false.
            java.lang.Boolean.parseBoolean(context.getResources().getString(id))
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 以 String 形式读取资源。失败返回空 String。
     */
    fun getStringResource(context: Context, name: String): String {
        // A missing resource or a failed lookup yields "", which cannot be told apart from an
        // empty stored value.
        return try {
            val id = context.getResources().getIdentifier(
                name, StringDecoder.decode(byteArrayOf(), 8), context.packageName
            )
            context.getResources().getString(id)
        } catch (e: Exception) {
            ""
        }
    }
}
