package com.ralsaria.android

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.os.Looper
import java.time.Duration

/**
 * The start command: Robolectric starts the app's own Application (from the manifest), then its
 * launcher Activity, prints the view tree and writes a screenshot. Not a *Test: `mvn test` skips it;
 * RunApp runs it (README).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {
    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        if (launch == null) {
            println("the manifest names no launcher Activity yet")
            return
        }
        val name = launch.component!!.className
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<out Activity>
        Robolectric.buildActivity(type, Intent(launch)).setup().use { controller ->
            val activity = controller.get()
            println("launcher: $name")
            // the launch steps run; on a first start the privacy agreement comes up
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            dump(activity.window.decorView, "")
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            dialog?.window?.decorView?.let { println("dialog:"); dump(it, "") }
            val file = File(System.getProperty("screenshot.path", "target/screen.png"))
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            root.draw(canvas)
            dialog?.window?.decorView?.let { d ->
                canvas.translate((root.width - d.width) / 2f, (root.height - d.height) / 2f)
                d.draw(canvas)
            }
            file.absoluteFile.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot ${bitmap.width}x${bitmap.height} -> ${file.absolutePath}")
        }
    }

    private fun dump(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        println("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""} " +
            "[${view.left},${view.top} ${view.width}x${view.height}]$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), "$indent  ")
    }
}
