/*
 * Drives the memory wallpaper's engine under Robolectric with two shadows. One gives
 * WallpaperManager a fixed dark grey drawable. The other gives every wallpaper engine the shared
 * RecordingSurface and reports that it is not a preview. run sets the reported memory, creates the
 * service and its engine, makes the engine visible and advances the main looper, so each frame is
 * drawn onto the one recording canvas. The tests then read that canvas's shadow history, which
 * builds up across all draws until it is reset.
 */
package com.ralsaria.android

import android.app.ActivityManager
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.binding.app.AppHolder
import app.permission.setup.MemoryWallpaperService
import app.support.text.codec.impl.TextDecoder
import com.strings.codec.StringDecoder
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLegacyCanvas
import org.robolectric.shadow.api.Shadow
import java.time.Duration

/**
 * Job 39, the memory live wallpaper: its engine samples the memory in use and draws the level's wave in
 * the level's colour; the enable broadcast switches it off. The platform has no window for a wallpaper
 * engine here, and WallpaperManager cannot load on SDK 35 (Robolectric's shadow names an SDK 36 class):
 * the test gives the engine a surface that records what is drawn and the system wallpaper's drawable.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MemoryWallpaperTest.SystemWallpaper::class, MemoryWallpaperTest.EngineSurface::class])
class MemoryWallpaperTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Returns a new dark grey ColorDrawable on each call, so the engine never loads a real system
     * wallpaper.
     */
    @Implements(WallpaperManager::class)
    class SystemWallpaper {
        @Implementation
        fun getDrawable(): Drawable = ColorDrawable(Color.DKGRAY)
    }

    /**
     * Bound by class name because Engine is a nested class of WallpaperService; every engine's
     * surface holder becomes the shared recording surface.
     */
    @Implements(className = "android.service.wallpaper.WallpaperService\$Engine")
    class EngineSurface {
        @Implementation
        fun isPreview() = false

        @Implementation
        fun getSurfaceHolder(): SurfaceHolder = surface
    }

    /** A surface whose canvas records what is drawn on it. */
    object RecordingSurface : SurfaceHolder {
        /**
         * One canvas answers every lockCanvas call, so the draws of all frames go into a single
         * ShadowLegacyCanvas history.
         */
        val canvas = Canvas()
        override fun lockCanvas(): Canvas = canvas
        override fun lockCanvas(dirty: Rect?): Canvas = canvas
        /**
         * Posting does nothing, and what was drawn stays in the canvas's history.
         */
        override fun unlockCanvasAndPost(canvas: Canvas?) {}
        override fun addCallback(callback: SurfaceHolder.Callback?) {}
        override fun removeCallback(callback: SurfaceHolder.Callback?) {}
        override fun isCreating() = false
        @Deprecated("") override fun setType(type: Int) {}
        override fun setFixedSize(width: Int, height: Int) {}
        override fun setSizeFromLayout() {}
        override fun setFormat(format: Int) {}
        override fun setKeepScreenOn(screenOn: Boolean) {}
        override fun getSurface(): Surface? = null
        override fun getSurfaceFrame() = Rect()
    }

    /**
     * The shadow instances are created by Robolectric, so they reach the test's surface through
     * this companion field.
     */
    companion object {
        val surface = RecordingSurface
    }

    private fun run(usedPercent: Int): MemoryWallpaperService.WallpaperEngine {
        AppHolder.application = app
        AppStart.behindTheWall(app)
        val activityManager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // totalMem 1000 with availMem 1000 - usedPercent * 10 sets the reported share in use, e.g.
        // 85 gives availMem 150, and (1000 - 150) / 1000 = 0.85.
        shadowOf(activityManager).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 1000; availMem = 1000L - usedPercent * 10 })
        val service = Robolectric.setupService(MemoryWallpaperService::class.java)
        val engine = service.onCreateEngine() as MemoryWallpaperService.WallpaperEngine
        engine.onCreate(surface)
        engine.onVisibilityChanged(true)
        // Fifteen ticks give the engine 1.5 s of looper time and real time to sample memory and
        // draw.
        ticks(15)
        return engine
    }

    /**
     * Each tick sleeps 100 ms of real time, then moves the main looper's clock 100 ms, so work off
     * the main thread and delayed messages both progress.
     */
    private fun ticks(n: Int) = repeat(n) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * Extracted on each access, so it always reads the recording canvas's current history.
     */
    private val record get() = Shadow.extract<ShadowLegacyCanvas>(surface.canvas)

    @Test
    fun theWaveIsDrawnInTheColourOfTheMemoryInUse() {
        val engine = run(usedPercent = 85)
        engine.onVisibilityChanged(false)
        /**
         * Takes the second to last path paint, e.g. index 28 when 30 paths were drawn, as the
         * wave's paint.
         */
        val wave = record.getDrawnPathPaint(record.pathPaintHistoryCount - 2)
        assertEquals(Color.argb(255, 245, 79, 57), wave.color)
    }

    @Test
    fun switchedOffItStoresTheSwitchAndDrawsNoMoreWave() {
        val engine = run(usedPercent = 50)
        // The local broadcast carries a boolean extra set to false and is delivered on the main
        // looper, which ticks(1) then drains.
        LocalBroadcastManager.getInstance(app).sendBroadcast(
            Intent(TextDecoder.decode(byteArrayOf(), 176)).putExtra(StringDecoder.decode(byteArrayOf(), 185), false)
        )
        ticks(1)
        // Clearing the history after the switch means only later frames are counted, so zero path
        // paints shows the wave stopped.
        record.resetCanvasHistory()
        ticks(3)
        engine.onVisibilityChanged(false)
        assertEquals(0, record.pathPaintHistoryCount)
        // Decoding with a default of true means that reading false shows the switch was stored.
        assertEquals(false, MMKV.mmkvWithID(TextDecoder.decode(byteArrayOf(), 101)).decodeBool(TextDecoder.decode(byteArrayOf(), 70), true))
    }
}
