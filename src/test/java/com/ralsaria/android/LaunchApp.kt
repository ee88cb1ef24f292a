/*
 * Makes the Application class named in the merged manifest by reflection and runs its attach and
 * onCreate steps in order. For each step it prints that it is done, or the innermost cause with up
 * to 12 frames from outside this class, and stops at the first failure. It then runs
 * AppStart.behindTheWall on the Robolectric application, resolves and starts the launcher
 * Activity, prints its visible view tree and any dialog still showing, and draws both into a PNG.
 * Failures in the steps and in the launcher are printed rather than rethrown.
 */
package com.ralsaria.android

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.Properties
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Element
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
 * The start command: the manifest's Application is made by its name and attached as the platform
 * would; it stops at the hidden-name wall (WALL.md), and this prints how far it got and the exception.
 * Then what the start makes past the wall is made (AppStart), the manifest's launcher Activity runs,
 * and its view tree (with the dialog on top, on a first start the privacy agreement) is printed and
 * drawn to a screenshot. Not a *Test: `mvn test` skips it; RunApp runs it (README).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {
    @Test
    fun run() {
        val host = RuntimeEnvironment.getApplication()
        val name = manifestApplication()
        println("application (manifest): $name")
        // newInstance needs a no-argument constructor on the manifest's Application class.
        val app = Class.forName(name).getDeclaredConstructor().newInstance() as Application
        val steps = listOf<Pair<String, () -> Unit>>(
            "attach (MultiDex, delegate onAttached: DI, onPreInit, onPostInit, initDelegate, SLService.load)" to {
                // Application.attach is not accessible from here, so it is made accessible and
                // invoked with the host's base context. This gives the new instance its base
                // context before onCreate, in the same order the platform uses.
                Application::class.java.getDeclaredMethod("attach", Context::class.java)
                    .apply { isAccessible = true }.invoke(app, host.baseContext)
            },
            "onCreate (delegate onAppCreate: config service, SLService.startup, onSignatureCheck)" to { app.onCreate() },
        )
        for ((step, run) in steps) {
            val error = runCatching { run() }.exceptionOrNull()
            if (error == null) {
                println("done: $step")
                continue
            }
            // The last cause in the chain is reported because the reflective invoke wraps whatever
            // attach throws in an InvocationTargetException.
            val cause = generateSequence(error) { it.cause }.last()
            println("stopped in: $step")
            println("exception: $cause")
            // Frames are cut at the first one belonging to this class, so only frames below it
            // print, at most 12.
            cause.stackTrace.takeWhile { !it.className.startsWith("com.ralsaria.android.LaunchApp") }.take(12)
                .forEach { println("    at $it") }
            break
        }

        println("behind the wall (WALL.md): the start's own calls after the process-name lookups")
        AppStart.behindTheWall(host)
        // This is null when the manifest declares no launcher Activity, and then the run ends
        // after saying so.
        val launch = host.packageManager.getLaunchIntentForPackage(host.packageName)
        if (launch == null) {
            println("the manifest names no launcher Activity")
            return
        }
        val activityName = launch.component!!.className
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(activityName) as Class<out Activity>
        println("launcher (manifest): $activityName")
        // A launcher that runs without error ends the run here through ?: return; otherwise its
        // exception and frames are printed.
        val failure = runCatching { show(type, Intent(launch)) }.exceptionOrNull() ?: return
        println("the launcher stopped: $failure")
        failure.stackTrace.takeWhile { !it.className.startsWith("com.ralsaria.android.LaunchApp") }.take(12)
            .forEach { println("    at $it") }
    }

    private fun show(type: Class<out Activity>, launch: Intent) {
        Robolectric.buildActivity(type, launch).setup().use { controller ->
            val activity = controller.get()
            // the launch steps run; on a first start the privacy agreement comes up
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            dump(activity.window.decorView, "")
            // Only a dialog that is still showing is dumped and drawn over the activity.
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            dialog?.window?.decorView?.let { println("dialog:"); dump(it, "") }
            val file = File(System.getProperty("screenshot.path", "target/screen.png"))
            val root = activity.window.decorView
            // The bitmap takes the decor view's laid-out size; the qualifiers give a 360x640 dp
            // xhdpi screen, which is 720x1280 px at twice density.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            root.draw(canvas)
            dialog?.window?.decorView?.let { d ->
                canvas.translate((root.width - d.width) / 2f, (root.height - d.height) / 2f)
                d.draw(canvas)
            }
            // The parent folders are created first so that the default target/screen.png, or a
            // path set through screenshot.path, can be written.
            file.absoluteFile.parentFile?.mkdirs()
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot ${bitmap.width}x${bitmap.height} -> ${file.absolutePath}")
        }
    }

    /** The Application the manifest names (the tests' Robolectric runs the plain one, robolectric.properties). */
    private fun manifestApplication(): String {
        // The unit-test config resource on the classpath gives the merged manifest's path under
        // android_merged_manifest; if the resource is missing, the !! throws.
        val config = Properties().apply {
            ClassLoader.getSystemResourceAsStream("com/android/tools/test_config.properties")!!.use { load(it) }
        }
        val manifest = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }.newDocumentBuilder()
            .parse(File(config.getProperty("android_merged_manifest")))
        val application = manifest.getElementsByTagName("application").item(0) as Element
        // Namespace-aware parsing lets android:name be read by its namespace URI from the first
        // application element.
        return application.getAttributeNS("http://schemas.android.com/apk/res/android", "name")
    }

    private fun dump(view: View, indent: String) {
        // Views that are invisible or gone are skipped together with all their children.
        if (view.visibility != View.VISIBLE) return
        // An id that has no resource entry name prints without a #name instead of failing the
        // dump.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        println("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""} " +
            "[${view.left},${view.top} ${view.width}x${view.height}]$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), "$indent  ")
    }
}
