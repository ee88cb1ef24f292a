package com.ralsaria.android

import kotlin.system.exitProcess
import org.junit.internal.TextListener
import org.junit.runner.JUnitCore

/**
 * A main() that runs LaunchApp (the start command) through JUnit, i.e. inside Robolectric, outside Surefire.
 * It must end with exitProcess: Robolectric leaves a non-daemon thread behind, which would keep
 * the JVM (and `mvn exec:java`, which joins such threads) waiting forever.
 */
object RunApp {
    @JvmStatic
    fun main(args: Array<String>) {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false")
        }
        args.getOrNull(0)?.let { System.setProperty("screenshot.path", it) }
        val core = JUnitCore()
        core.addListener(TextListener(System.out))
        val result = core.run(LaunchApp::class.java)
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
