/*
 * Runs a live wallpaper that draws a draggable circle over the system wallpaper. The circle shows
 * current memory use as a coloured, scrolling wave with a percentage. A worker thread sends a
 * handler message every 100 ms, and the main-thread handler samples memory, advances the wave and
 * redraws. Touches drag the circle, and on release it snaps back to the right edge. A confirmed
 * tap inside the circle reports a click and, when a matching cache is loaded, plays an indicator
 * animation that slides a side panel in from the right. In preview mode the engine skips touch
 * handling and instead loops a background wave drawable that redraws a separate static layout. A
 * local broadcast can switch the engine between animated and single-frame drawing, and each switch
 * is saved in MMKV.
 */
package app.permission.setup

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.WallpaperManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Message
import android.service.wallpaper.WallpaperService
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.GestureDetectorCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.anim.core.CacheFetcher
import app.anim.core.CacheResult
import app.anim.core.WaveLevelDrawable
import app.base.framework.AppContextHolder
import app.coroutine.DimensionUtils
import app.binding4.LogUtils
import app.event.report.EventReporter
import app.support.text.codec.impl.TextDecoder
import com.strings.codec.StringDecoder
import com.ralsaria.android.R
import com.tencent.mmkv.MMKV
import kotlin.math.pow

class MemoryWallpaperService : WallpaperService() {
    companion object {
        @JvmField
        val TAG_ONE = StringDecoder.decode(byteArrayOf(), 159)
        @JvmField
        val TAG_TWO = StringDecoder.decode(byteArrayOf(), 138)
        @JvmField
        val TAG_THREE = StringDecoder.decode(byteArrayOf(), 31)
    }

    /**
     * Holds only the engine created most recently, so the enable broadcast reaches that engine
     * alone.
     */
    private var engine: WallpaperEngine? = null

    /**
     * Local receiver that forwards the enable flag to the current engine. If the intent has no
     * action it is ignored, and a missing boolean extra counts as enabled.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action ?: return
            if (action == TextDecoder.decode(byteArrayOf(), 176)) {
                engine?.updateEnabled(
                    intent.getBooleanExtra(StringDecoder.decode(byteArrayOf(), 185), true)
                )
            }
        }
    }

    private fun registerEnableReceiver() {
        // The receiver is unregistered before it is registered again, because onCreateEngine can
        // run more than once and repeat registrations would deliver each broadcast several times.
        LocalBroadcastManager.getInstance(this).let {
            it.unregisterReceiver(receiver)
            it.registerReceiver(receiver, IntentFilter().apply {
                addAction(TextDecoder.decode(byteArrayOf(), 176))
            })
        }
    }

    override fun onCreateEngine(): Engine {
        registerEnableReceiver()
        // Every call builds a new engine and overwrites the stored reference.
        return WallpaperEngine(this@MemoryWallpaperService)
            .also { engine = it }
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this@MemoryWallpaperService)
            .unregisterReceiver(receiver)
        super.onDestroy()
    }

    /**
     * x and y are mutable because drawWaveFrame moves the circle to each drag position, while the
     * radius stays fixed after defineCircle.
     */
    data class CircleGeometry(var x: Float, var y: Float, val radius: Float) {
        /**
         * Compares squared distances, so no square root is needed, and a point exactly on the rim
         * counts as inside. With the circle at (1012, 1536) and radius 68, the point (1052, 1586)
         * gives 1600 + 2500 = 4100, which is at most 4624, so the point is inside.
         */
        fun contains(px: Float, py: Float): Boolean =
            (px - x).pow(2).toFloat() + (py - y).pow(2).toFloat() <= radius.pow(2).toFloat()

        override fun toString(): String =
            TextDecoder.decode(byteArrayOf(), 218) +
            "$x" +
            TextDecoder.decode(byteArrayOf(), 127) +
            "$y" +
            TextDecoder.decode(byteArrayOf(), 89) +
            "$radius)"
    }

    /**
     * The engine owns all drawing state. Paints, paths and the circle are set up once in onCreate,
     * and every frame then locks the surface, draws the whole wallpaper bitmap first and the
     * circle scene on top.
     */
    inner class WallpaperEngine(private val context: Context) : Engine() {
        private val logger by lazy { LogUtils.Logger(TAG_ONE) }
        /**
         * realMetrics is the full physical display size from getRealMetrics. Only the wallpaper
         * and gradient bitmaps use it, while layout math uses displayMetrics.
         */
        private lateinit var realMetrics: DisplayMetrics
        private lateinit var displayMetrics: DisplayMetrics
        private lateinit var circle: CircleGeometry
        private val bitmapPaint = Paint()
        private val textPaint = Paint()
        private val outerPaint = Paint()
        private val innerPaint = Paint()
        private val outerPath = Path()
        private val innerPath = Path()
        private val clipPath = Path()
        private val indicatorPath = Path()

        /**
         * When false, the circle is neither drawn nor touchable, and the worker loop stops after
         * the next tick.
         */
        private var enabled: Boolean = true

        /**
         * True only while a gesture started inside the circle. Move, up and other actions do
         * nothing unless it is set.
         */
        private var touching = false

        private var redrawPending = false

        /**
         * Starts at 10, so the very first handler tick passes the threshold in sampleMemory and
         * samples memory right away instead of waiting ten ticks.
         */
        private var frameCounter = 10
        /**
         * The percentage being displayed. levelAnimator moves it, and it drives the wave height,
         * the colours, the text and the cache choice.
         */
        private var level = 0
        /**
         * Horizontal scroll of the wave in pixels. advanceWave wraps it within one wave period of
         * 4 × radius.
         */
        private var waveOffset = 0
        /**
         * How far the side panel has slid in from the right edge. insetAnimator sets it, and it
         * goes back to 0 when the indicator animation finishes.
         */
        private var rightInset = 0
        /**
         * The three caches are filled asynchronously by observeCaches and stay null until
         * delivered. selectedCache picks one by level.
         */
        private var lowCache: CacheResult? = null
        private var midCache: CacheResult? = null
        private var highCache: CacheResult? = null
        private var wallpaperBitmap: Bitmap? = null

        private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent?): Boolean = true

            // Ignores taps while disabled and outside the circle. It always returns true so the
            // detector treats the event as consumed.
            override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
                if (!enabled) {
                    return true
                }
                // circle is lateinit, so this relies on onCreate having already run defineCircle.
                val tapped = e?.let { circle.contains(it.x, it.y) } ?: false
                if (tapped) {
                    onTapAction()
                }
                return true
            }
        }

        private val overlayPaint = Paint()
        private val labelPaint = Paint()
        private var worker: Thread? = null

        private lateinit var gestureDetector: GestureDetectorCompat
        /**
         * Messages from the worker thread are handled on the main looper, so all drawing and
         * animator work happens on that thread.
         */
        private val handler = Handler(mainLooper, ::onHandlerMessage)
        private val workerRunnable = Runnable { workerLoop() }

        private lateinit var indicatorWave: WaveLevelDrawable
        private lateinit var backgroundWave: WaveLevelDrawable

        private val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf()
        )

        /**
         * Built on first use at the circle's diameter, which means circle must already be defined.
         * The value is null if the drawable cannot be loaded.
         */
        private val waveBitmap by lazy {
            val size = (circle.radius * 2).toInt()
            ResourcesCompat.getDrawable(resources, R.drawable.icx, null)
                ?.toBitmap(size, size, Bitmap.Config.ARGB_8888)
        }

        private val overlayBitmap by lazy {
            // Two times 9 px smaller than the diameter, to match the 9 px inset passed to
            // drawClippedBitmap in drawOverlayBitmap. With radius 68 this gives a 118 px bitmap
            // drawn from cx − 59 to cx + 59.
            val size = (circle.radius * 2).toInt() - 18
            ResourcesCompat.getDrawable(resources, R.drawable.xfj, null)
                ?.toBitmap(size, size, Bitmap.Config.ARGB_8888)
        }

        private val activityManager by lazy {
            getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        }

        private val levelAnimator by lazy {
            // The single value 0 is a placeholder. animateLevel replaces it with
            // setIntValues(level, target) before every start, and each update writes the animated
            // value into level.
            ValueAnimator.ofInt(0).apply {
                duration = 800
                addUpdateListener { level = it.animatedValue as Int }
            }
        }

        private val insetAnimator by lazy {
            // Runs from 0 to maxInset over one second when the indicator animation starts, sliding
            // the panel left. If the animated value is not an Int, the previous inset is kept.
            ValueAnimator.ofInt(0).apply {
                duration = 1000
                addUpdateListener { anim ->
                    rightInset = anim.animatedValue as? Int ?: rightInset
                }
            }
        }

        /**
         * The order matters. displayMetrics must exist before scale() is used, realMetrics must
         * exist before the wallpaper is loaded, and the circle must be defined before any path or
         * lazy bitmap that reads its radius. The wave drawables also have to be set up before the
         * visibility and touch callbacks can reach them.
         */
        override fun onCreate(holder: SurfaceHolder?) {
            displayMetrics = resources.displayMetrics
            loadMetrics()
            enabled = true
            // Writes true into MMKV each time an engine is created, whatever state was saved
            // before.
            MMKV.mmkvWithID(StringDecoder.decode(byteArrayOf(), 23))
                .encode(TextDecoder.decode(byteArrayOf(), 180), true)
            setTouchEventsEnabled(true)
            defineCircle(displayMetrics)
            initPaints()
            initOuterPaints()
            loadWallpaper()
            buildIndicatorPath()
            setupIndicator()
            observeCaches()
            setupBackgroundWave()
            gestureDetector = GestureDetectorCompat(context, gestureListener)
        }

        override fun onDestroy() {
            super.onDestroy()
        }

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            // Preview frames come from the background-wave animator through drawFrame, so this
            // only attaches its cache. The actual wallpaper draws one initial frame with the
            // circle at its current position.
            if (isPreview) {
                subscribeBackgroundCache()
                return
            }
            val canvas = surfaceHolder.lockCanvas()
            if (canvas != null) {
                canvas.drawBitmap(cachedWallpaper(), 0f, 0f, bitmapPaint)
                drawWaveFrame(canvas, circle.x, circle.y)
            }
            surfaceHolder.unlockCanvasAndPost(canvas)
        }

        /**
         * Events are dropped while disabled, in preview, or while the indicator animation is
         * running, so the circle cannot be dragged during that animation.
         */
        override fun onTouchEvent(event: MotionEvent) {
            if (!enabled) {
                return
            }
            if (isPreview || indicatorWave.isRunning) {
                return
            }
            super.onTouchEvent(event)
            // The gesture detector sees every event first so that it can recognise a confirmed
            // single tap. The action switch below then handles dragging separately.
            gestureDetector.onTouchEvent(event)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> onTouchDown(event)
                MotionEvent.ACTION_MOVE -> onTouchMove(event)
                MotionEvent.ACTION_UP -> {
                    onTouchUp(event)
                    redrawPending = false
                }

                else -> onTouchOther(event)
            }
        }

        /**
         * The preview pauses the background wave only if it is running. Otherwise visibility
         * starts or stops the worker-driven loop.
         */
        override fun onVisibilityChanged(visible: Boolean) {
            if (isPreview) {
                if (visible) {
                    backgroundWave.start()
                } else {
                    if (backgroundWave.isRunning) {
                        backgroundWave.pause()
                    }
                }
                return
            }
            if (visible) {
                resumeAnimation()
            } else {
                stopAnimation()
            }
        }

        /**
         * The value is logged every time, but it is stored in MMKV only when it actually changes
         * the current state.
         */
        fun updateEnabled(value: Boolean) {
            logger.info(StringDecoder.decode(byteArrayOf(), 49) + value)
            if (enabled != value) {
                enabled = value
                MMKV.mmkvWithID(TextDecoder.decode(byteArrayOf(), 101))
                    .encode(TextDecoder.decode(byteArrayOf(), 70), enabled)
            }
        }

        /**
         * When disabled, no worker runs and a single static frame is drawn instead.
         */
        private fun resumeAnimation() {
            if (enabled) {
                startWorkerThread()
            } else {
                drawSingleFrame()
            }
        }

        /**
         * Loads the system wallpaper only once and keeps the bitmap, so later frames do not decode
         * it again.
         */
        private fun cachedWallpaper(): Bitmap {
            if (wallpaperBitmap == null) {
                wallpaperBitmap = loadWallpaper()
            }
            return wallpaperBitmap
                ?: throw NullPointerException(
                    StringDecoder.decode(byteArrayOf(), 13)
                )
        }

        private fun stopAnimation() {
            stopWorkerThread()
            levelAnimator.cancel()
        }

        /**
         * Moves the circle to the given point before drawing, so the position persists into later
         * frames, including those drawn by the worker. The white circle drawn first acts as the
         * disc's backdrop.
         */
        private fun drawWaveFrame(canvas: Canvas, touchX: Float, touchY: Float) {
            if (enabled) {
                circle.apply {
                    x = touchX
                    y = touchY
                }
                canvas.save()
                canvas.drawCircle(circle.x, circle.y, circle.radius, bitmapPaint)
                drawWaveScene(canvas, touchX, touchY)
                canvas.restore()
            }
        }

        private fun drawWithBitmap(canvas: Canvas?, touchX: Float, touchY: Float) {
            if (canvas != null) {
                canvas.drawBitmap(cachedWallpaper(), 0f, 0f, bitmapPaint)
                drawWaveFrame(canvas, touchX, touchY)
            }
        }

        /**
         * Draws one frame of the indicator animation, with the panel and icon aligned to the top
         * of the circle. It is called from the indicator animator's update listener.
         */
        private fun drawLockedFrame() {
            val canvas = surfaceHolder.lockCanvas()
            if (canvas != null) {
                val top = circle.y - circle.radius
                drawSidePanel(canvas, top)
                drawIndicatorIcon(canvas, top)
            }
            surfaceHolder.unlockCanvasAndPost(canvas)
        }

        /**
         * Draws the preview-only layout: a gradient, a large disc centred at 29.5% of the screen
         * height, the background wave and two labels. Each background-wave animation update calls
         * it.
         */
        private fun drawFrame() {
            val holder = surfaceHolder
            val cx = displayMetrics.widthPixels * 0.5f
            val cy = displayMetrics.heightPixels * 0.295f
            val canvas = holder.lockCanvas()
            if (canvas != null) {
                drawGradientBackground(canvas)
                drawCircleFill(canvas, cx, cy)
                drawBackgroundWave(canvas, cx, cy)
                drawLabels(canvas, cx)
            }
            holder.unlockCanvasAndPost(canvas)
        }

        private fun initPaints() {
            with(DimensionUtils) {
                bitmapPaint.apply {
                    color = Color.WHITE
                    style = Paint.Style.FILL
                    strokeWidth = dpToPx(4f).toFloat()
                    isAntiAlias = true
                }

                textPaint.apply {
                    color = Color.BLACK
                    style = Paint.Style.FILL
                    strokeWidth = dpToPx(4f).toFloat()
                    // scale(36f) keeps the text proportional to a 1080 px wide design. On a 1440
                    // px wide screen it becomes 48 px.
                    textSize = scale(36f)
                    textAlign = Paint.Align.CENTER
                    isAntiAlias = true
                }

                overlayPaint.style = Paint.Style.FILL

                labelPaint.apply {
                    color = Color.BLACK
                    style = Paint.Style.FILL
                    strokeWidth = dpToPx(4f).toFloat()
                    textSize = 60f
                    textAlign = Paint.Align.CENTER
                    isAntiAlias = true
                }
            }
        }

        /**
         * Handles actions other than down, move and up (for example cancel) by snapping the circle
         * back to the right edge at its current height.
         */
        private fun onTouchOther(event: MotionEvent) {
            if (!touching) return

            logger.log(TextDecoder.decode(byteArrayOf(), 126) + event.action)
            val canvas = surfaceHolder.lockCanvas()
            if (canvas != null) {
                canvas.drawBitmap(cachedWallpaper(), 0f, 0f, bitmapPaint)

                val x = displayMetrics.widthPixels.toFloat()
                // Subtracting the radius puts the circle's right rim exactly on the screen edge.
                val rightX = x - circle.radius
                drawWaveFrame(canvas, rightX, circle.y)
            }
            surfaceHolder.unlockCanvasAndPost(canvas)
            touching = false
            redrawPending = false
        }

        private fun onTouchMove(event: MotionEvent) {
            logger.log(
                TextDecoder.decode(byteArrayOf(), 71) +
                        touching +
                        TextDecoder.decode(byteArrayOf(), 139) +
                        event.x +
                        TextDecoder.decode(byteArrayOf(), 141) +
                        event.y
            )
            if (!touching) return

            // Redraws the whole wallpaper on every move so that no trail of the circle is left
            // behind.
            val canvas: Canvas = surfaceHolder.lockCanvas()
            drawWithBitmap(canvas, event.x, event.y)
            surfaceHolder.unlockCanvasAndPost(canvas)
        }

        /**
         * Handles each 100 ms tick. It is skipped during the indicator animation so the two do not
         * draw over each other, and it shuts the worker down once the engine is disabled.
         */
        private fun onHandlerMessage(msg: Message): Boolean {
            if (indicatorWave.isRunning) {
                return true
            }
            sampleMemory()
            setLevelColors(level)
            // The wave scrolls by 5 px per tick on a 1080 px wide screen, scaled with screen
            // width.
            advanceWave(scale(5f).toInt())
            drawSingleFrame()
            if (!enabled) {
                stopWorkerThread()
            }
            return true
        }

        private fun drawSingleFrame() {
            // Returns quietly if the surface cannot be locked, for example while it is not yet
            // created.
            val canvas = surfaceHolder.lockCanvas() ?: return
            drawWithBitmap(canvas, circle.x, circle.y)
            surfaceHolder.unlockCanvasAndPost(canvas)
        }

        private fun startWorkerThread() {
            // A new thread is started only when no worker is stored.
            worker ?: Thread(workerRunnable).apply { worker = this }.start()
        }

        /**
         * Interrupting the worker wakes its sleep with an InterruptedException, and workerLoop's
         * catch then returns.
         */
        private fun stopWorkerThread() {
            val t = worker
            if (t == null || !t.isAlive) return
            handler.removeCallbacks(workerRunnable)
            t.interrupt()
            worker = null
        }

        /**
         * Sends message 1 to the main handler roughly ten times a second until it is interrupted
         * or any exception ends the loop.
         */
        private fun workerLoop() {
            while (true) {
                if (worker?.isInterrupted == true)
                    return
                try {
                    handler.sendEmptyMessage(1)
                    Thread.sleep(100)
                } catch (ce: Exception) {
                    ce.printStackTrace()
                    logger.log(StringDecoder.decode(byteArrayOf(), 55) + Unit)
                    return
                }
            }
        }

        // Re-reads the memory usage every tenth tick and animates the level towards it
        private fun sampleMemory() {
            // With 100 ms ticks, memory is read about once per second.
            frameCounter++
            if (frameCounter < 10) return
            frameCounter = 0
            val memInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memInfo)

            // Used memory as a percentage. With 8 GB total and 2 GB available, 2/8 × 100 = 25,
            // giving 75. The float multiply avoids Long integer division.
            val percent = 100 - (memInfo.availMem / (memInfo.totalMem * 1.0f) * 100).toInt()
            animateLevel(percent)
        }

        /**
         * Cancelling first lets a new sample take over smoothly from the currently displayed level
         * rather than jumping to it.
         */
        private fun animateLevel(targetLevel: Int) {
            levelAnimator.apply {
                cancel()
                setIntValues(level, targetLevel)
            }
            levelAnimator.start()
        }

        /**
         * 4 × radius is one full wave period in drawWavePath, so wrapping does not show a seam.
         * With radius 68 the period is 272, and an offset of 270 plus a step of 5 wraps to 3.
         */
        private fun advanceWave(step: Int = 2) {
            waveOffset += step
            if (waveOffset >= circle.radius * 4) {
                waveOffset = (waveOffset - circle.radius * 4).toInt()
            }
        }

        /**
         * Green up to 40, orange from 41 to 80, and red above. The inner paint uses the same
         * colour at alpha 128, so the back wave shows through. These bands match selectedCache.
         */
        private fun setLevelColors(level: Int) {
            when (level) {
                in 0..40 -> {
                    outerPaint.color = Color.argb(255, 109, 208, 37)
                    innerPaint.color = Color.argb(128, 109, 208, 37)
                }

                in 41..80 -> {
                    outerPaint.color = Color.argb(255, 255, 144, 0)
                    innerPaint.color = Color.argb(128, 255, 144, 0)
                }

                else -> {
                    outerPaint.color = Color.argb(255, 245, 79, 57)
                    innerPaint.color = Color.argb(128, 245, 79, 57)
                }
            }
        }

        private fun setupIndicator() {
            // 291 matches the indicator path's right edge, so a fully slid-in panel ends exactly
            // at the screen edge.
            val maxInset = scale(291f).toInt()
            indicatorWave = WaveLevelDrawable()
            indicatorWave.setup()
            indicatorWave.animator.apply {
                // A repeatCount of 1 plays the indicator animation twice, and each frame redraws
                // through drawLockedFrame.
                repeatCount = 1
                updateListeners.add(ValueAnimator.AnimatorUpdateListener { drawLockedFrame() })
                animatorListeners.add(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        insetAnimator.setIntValues(0, maxInset)
                        insetAnimator.start()
                        setWaveVisible(true)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        onAnimationFinished()
                    }

                    // Cancel and end both finish the same way, so the panel resets and the
                    // broadcast is sent either way.
                    override fun onAnimationCancel(animation: Animator) {
                        super.onAnimationCancel(animation)
                        onAnimationFinished()
                    }
                })
            }
        }

        private fun setWaveVisible(z: Boolean) {

        }

        /**
         * Repaints the full wallpaper, then draws the pill-shaped panel at an x set by rightInset,
         * with two white text lines placed relative to the panel's origin.
         */
        private fun drawSidePanel(canvas: Canvas, startY: Float) {
            labelPaint.textSize = scale(42f)
            canvas.save()
            canvas.drawBitmap(cachedWallpaper(), 0f, 0f, bitmapPaint)
            canvas.restore()

            canvas.save()
            canvas.translate(displayMetrics.widthPixels - rightInset.toFloat(), startY)
            canvas.drawPath(indicatorPath, textPaint)
            labelPaint.color = Color.WHITE
            labelPaint.textSize = scale(42f)
            canvas.drawText(
                TextDecoder.decode(byteArrayOf(), 120),
                scale(217f),
                scale(75f),
                labelPaint
            )
            canvas.drawText(
                TextDecoder.decode(byteArrayOf(), 239),
                scale(217f),
                scale(116f),
                labelPaint
            )
            canvas.restore()
        }

        /**
         * Puts the panel back off-screen and sends the package broadcast.
         */
        private fun onAnimationFinished() {
            rightInset = 0
            setWaveVisible(false)
            sendWaveBroadcast()
        }

        private fun updateIndicatorCache() {
            // If the cache for the current level has not been delivered yet, no animation is
            // played and the broadcast is sent right away.
            val cache = selectedCache() ?: run {
                logger.error(
                    StringDecoder.decode(byteArrayOf(), 68)
                )
                sendWaveBroadcast()
                return
            }
            indicatorWave.setCache(cache)
            indicatorWave.refresh()
        }

        /**
         * In preview a tap is only logged. Otherwise it reports the click and then tries to start
         * the indicator.
         */
        private fun onTapAction() {
            if (isPreview) {
                logger.info(TextDecoder.decode(byteArrayOf(), 195))
                return
            }
            logger.info(TextDecoder.decode(byteArrayOf(), 65))
            EventReporter.reportClick()
            updateIndicatorCache()
        }

        /**
         * Draws in layers: the wave bitmap, then two wave paths. The outer path is shifted by 1.8
         * × radius (122 px when the radius is 68) so the two waves are out of phase. Both are
         * filled inside a circle that is scale(9) smaller than the rim, and the overlay bitmap and
         * percentage text go on top.
         */
        private fun drawWaveScene(canvas: Canvas, touchX: Float, touchY: Float) {
            drawWaveBitmap(touchX, touchY, canvas)
            drawWavePath(touchX, touchY, offset = 0, path = innerPath, canvas = canvas)
            val offset = (circle.radius * 1.8).toInt()
            drawWavePath(touchX, touchY, offset = offset, path = outerPath, canvas = canvas)
            val insetRadius = circle.radius - scale(9f)
            clipPath.reset()
            clipPath.addCircle(touchX, touchY, insetRadius, Path.Direction.CW)
            // The clip stays active for the wave fills, the overlay and the text until the restore
            // at the end.
            canvas.clipPath(clipPath)
            canvas.drawPath(outerPath, outerPaint)
            canvas.drawPath(innerPath, innerPaint)
            drawOverlayBitmap(touchX, touchY, canvas = canvas)
            drawLevelText(touchX, touchY, canvas = canvas)
            canvas.restore()
        }

        private fun drawWaveBitmap(x: Float, y: Float, canvas: Canvas) {
            val bitmap = waveBitmap
            // waveBitmap is null when its drawable could not be loaded. The frame still draws,
            // just without that layer.
            if (bitmap == null) {
                val message = StringDecoder.decode(byteArrayOf(), 45)
                logger.warn(message)
                return
            }
            drawClippedBitmap(bitmap, x, y, canvas, 0)
        }

        private fun drawLevelText(cx: Float, cy: Float, canvas: Canvas) {
            val levelTxt =
                String.format(
                    StringDecoder.decode(byteArrayOf(), 9),
                    level
                )
            canvas.save()
            // Shifting the baseline down by half the text size roughly centres the number
            // vertically on the circle.
            canvas.drawText(levelTxt, cx, cy + textPaint.textSize / 2, textPaint)
            canvas.restore()
        }

        /**
         * The path only stores geometry, and drawWaveScene fills it later.
         */
        private fun drawWavePath(cx: Float, cy: Float, offset: Int, path: Path, canvas: Canvas) {
            val halfWidth = circle.radius
            val waveHeight = halfWidth * 0.4f
            path.reset()
            val left = cx - halfWidth - halfWidth - offset
            var x = left - waveOffset
            // The waterline rises with level. Level 50 sits at cy, 100 at cy − 0.5r and 0 at cy +
            // 0.5r. With r = 68 and level 75, y = cy − 17.
            val y = cy - (level - 50) / 100f * halfWidth
            path.moveTo(x, y)
            val right = cx + halfWidth
            // Each pass adds a trough and a crest, each 2r wide with control height 0.4r. Starting
            // 2r + offset + waveOffset left of centre, the loop continues until the rim at cx + r
            // is passed.
            while (x < right) {
                path.rQuadTo(halfWidth, waveHeight, 2 * halfWidth, 0f)
                path.rQuadTo(halfWidth, -waveHeight, 2 * halfWidth, 0f)
                x += 4 * halfWidth
            }
            val dx = x - (left - waveOffset)
            // Drops 2r below the wave, runs back to the start x and closes, so the filled shape
            // covers everything under the waterline within the clip.
            path.rLineTo(0f, 2 * halfWidth)
            path.rLineTo(-dx, 0f)
            path.close()
            canvas.save()
        }

        private fun drawBackgroundWave(canvas: Canvas, cx: Float, cy: Float) {
            // Sizes the drawable to a 1080 × 1920 design scaled to screen width. The translation
            // centres it horizontally on cx and places its top at cy − scale(720).
            val scale1080x1920 = scale(1080f) to scale(1920f)
            val bgHeight = scale1080x1920.second
            backgroundWave.setBounds(0, 0, scale1080x1920.first.toInt(), bgHeight.toInt())
            canvas.translate(
                cx - scale(1080f) / 2,
                cy + scale(375f) - scale(1095f)
            )
            canvas.save()
            backgroundWave.draw(canvas)
            canvas.restore()
        }

        private fun drawIndicatorIcon(canvas: Canvas, top: Float) {
            canvas.save()
            // The 132 px icon is inset 9 px inside the 150 px-tall panel, and 9 + 132 + 9 = 150,
            // so it fits within the panel's rounded left end.
            indicatorWave.setBounds(0, 0, scale(132f).toInt(), scale(132f).toInt())
            canvas.translate(
                (displayMetrics.widthPixels - rightInset).toFloat() + scale(9f),
                top + scale(9f)
            )
            indicatorWave.draw(canvas)
            canvas.restore()
        }

        private fun drawGradientBackground(canvas: Canvas) {
            val width = realMetrics.widthPixels
            val height = realMetrics.heightPixels
            // Renders the gradient to a new full-screen bitmap on every preview frame.
            val backgroundBitmap = gradientDrawable.toBitmap(width, height)
            canvas.drawBitmap(backgroundBitmap, 0f, 0f, bitmapPaint)
        }

        private fun drawCircleFill(canvas: Canvas, cx: Float, cy: Float) {
            val color = AppContextHolder.getApplication()
                .resources
                .getColor(R.color.hwn)
            overlayPaint.color = color
            canvas.save()
            canvas.drawCircle(cx, cy, scale(376f), overlayPaint)
            canvas.restore()
        }

        /**
         * Converts a length from a 1080 px wide design to this screen's width. On a 1440 px wide
         * screen scale(68) is 1440 × 68 / 1080 ≈ 90.7.
         */
        private fun scale(value: Float) = displayMetrics.widthPixels * value / 1080

        private fun drawOverlay(canvas: Canvas) {
            overlayPaint.color =
                Color.parseColor(StringDecoder.decode(byteArrayOf(), 92))
            canvas.save()
            val y = displayMetrics.heightPixels - 390f
            val x = displayMetrics.widthPixels.toFloat()
            val roundRx = 30f
            val roundRy = 30f
            // The bottom edge is 30 px below the screen, so only the top corners appear rounded.
            canvas.drawRoundRect(
                /* left */ 0f,
                /* top */ y,
                /* right */ x,
                /* bottom */ displayMetrics.heightPixels * 1f + 30,
                /* rx */ roundRx,
                /* ry */ roundRy,
                overlayPaint
            )
            canvas.restore()
        }

        private fun drawAppName(canvas: Canvas, cx: Float) {
            val text = resources.getText(R.string.app_name)
            labelPaint.color = Color.WHITE
            labelPaint.textSize = 48f
            canvas.save()
            // Centred on cx at 264 px above the bottom of the screen. The text size is fixed, not
            // scaled.
            canvas.drawText(
                text.toString(),
                cx,
                displayMetrics.heightPixels - 264f,
                labelPaint
            )
            canvas.restore()
        }

        /**
         * Two centred lines at 64% and 70% of the screen height, at scaled sizes 60 and 42.
         */
        private fun drawLabels(canvas: Canvas, cx: Float) {
            labelPaint.color = Color.BLACK
            labelPaint.textSize = scale(60f)
            canvas.save()
            canvas.drawText(
                getString(R.string.fci),
                cx,
                displayMetrics.heightPixels * 0.64f,
                labelPaint
            )
            labelPaint.textSize = scale(42f)
            canvas.drawText(
                getString(R.string.jln),
                cx,
                displayMetrics.heightPixels * 0.7f,
                labelPaint
            )
            canvas.restore()
        }

        private fun subscribeBackgroundCache() {
            // Each cache the loader delivers replaces the preview wave's content and refreshes it.
            CacheFetcher.load(
                context,
                TextDecoder.decode(byteArrayOf(), 28)
            )
                .observe {
                    backgroundWave.setCache(it)
                    backgroundWave.refresh()
                }
        }

        /**
         * Loads one cache per colour band in advance, so a tap can pick one synchronously by
         * level.
         */
        private fun observeCaches() {
            CacheFetcher.load(
                context,
                StringDecoder.decode(byteArrayOf(), 158)
            )
                .observe { lowCache = it }
            CacheFetcher.load(
                context,
                TextDecoder.decode(byteArrayOf(), 35)
            )
                .observe { midCache = it }
            CacheFetcher.load(
                context,
                TextDecoder.decode(byteArrayOf(), 145)
            )
                .observe { highCache = it }
        }

        private fun selectedCache(): CacheResult? =
            when (level) {
                in 0..40 -> lowCache
                in 41..80 -> midCache
                else -> highCache
            }

        @SuppressLint("MissingPermission")
        private fun loadWallpaper(): Bitmap {
            // Scales the current system wallpaper drawable to the full physical display size so it
            // covers the whole surface.
            val wallpaper = WallpaperManager.getInstance(this@MemoryWallpaperService).drawable
            val width = realMetrics.widthPixels
            val height = realMetrics.heightPixels
            return wallpaper.toBitmap(width, height)
        }

        fun provideContext() = context

        fun loadMetrics() {
            realMetrics = DisplayMetrics()
            val display = (provideContext().getSystemService(WINDOW_SERVICE) as WindowManager)
                .defaultDisplay
            // getRealMetrics reports the full display, including areas the system bars may take
            // up.
            display.getRealMetrics(realMetrics)
        }

        private fun defineCircle(metrics: DisplayMetrics) {
            // On a 1080 × 1920 screen the radius is 68 and the circle starts at (1012, 1536),
            // touching the right edge at 80% of the height.
            val cr = scale(68f)
            val cx = metrics.widthPixels - cr
            val cy = metrics.heightPixels * 0.8f
            circle = CircleGeometry(cx, cy, cr)
        }

        private fun buildIndicatorPath() {
            indicatorPath.apply {
                // A circle 150 across plus a rectangle from its centre to 291 makes a pill shape
                // that is round on the left and flat on the right.
                addOval(0f, 0f, scale(150f), scale(150f), Path.Direction.CW)
                addRect(scale(75f), 0f, scale(291f), scale(150f), Path.Direction.CW)
            }
        }

        private fun drawOverlayBitmap(cx: Float, cy: Float, canvas: Canvas) {
            val bitmap = overlayBitmap
            // Missing overlay art is logged, and the frame continues without it.
            if (bitmap == null) {
                val message = StringDecoder.decode(byteArrayOf(), 127)
                logger.warn(message)
                Exception()
                return
            }
            drawClippedBitmap(bitmap, cx, cy, canvas, 9)
        }

        private fun drawClippedBitmap(
            bitmap: Bitmap,
            cx: Float,
            cy: Float,
            canvas: Canvas,
            inset: Int = 0
        ) {
            // The bitmap's top-left corner is placed at radius − inset from the centre on both
            // axes, centring it inside the inset circle.
            canvas.save()
            canvas.drawBitmap(
                bitmap,
                cx - circle.radius + inset,
                cy - circle.radius + inset,
                bitmapPaint
            )
            val radiusInset = circle.radius - inset
            clipPath.reset()
            clipPath.addCircle(cx, cy, radiusInset, Path.Direction.CW)
            canvas.clipPath(clipPath)
            canvas.restore()
        }

        /**
         * Both wave paints fill and stroke with a 1 dp line. The colours come from the current
         * level, which is 0 at creation and so starts green.
         */
        private fun initOuterPaints() {
            with(DimensionUtils) {
                outerPaint.apply {
                    style = Paint.Style.FILL_AND_STROKE
                    strokeWidth = dpToPx(1f).toFloat()
                    isAntiAlias = true
                }
                innerPaint.apply {
                    style = Paint.Style.FILL_AND_STROKE
                    strokeWidth = dpToPx(1f).toFloat()
                    isAntiAlias = true
                }
                setLevelColors(level)
            }
        }

        private fun setupBackgroundWave() {
            backgroundWave = WaveLevelDrawable()
            backgroundWave.setup()
            backgroundWave.animator.apply {
                // A repeatCount of −1 loops forever, and every update redraws the preview frame.
                repeatCount = -1
                val listener = ValueAnimator.AnimatorUpdateListener { drawFrame() }
                updateListeners.add(listener)
            }
        }

        private fun sendWaveBroadcast() {
            // Setting the package keeps the broadcast within this app. The action is the package
            // name plus a fixed suffix, with an int extra of 7.
            Intent().run {
                `package` = packageName
                action = packageName + StringDecoder.decode(byteArrayOf(), 113)
                putExtra(StringDecoder.decode(byteArrayOf(), 134), 7)
                sendBroadcast(this)
            }
        }

        private fun onTouchDown(event: MotionEvent) {
            // A drag counts only if it starts inside the circle, and this flag gates the move, up
            // and other handlers.
            touching = circle.contains(event.x, event.y)
            logger.log(
                StringDecoder.decode(byteArrayOf(), 73) +
                        touching +
                        TextDecoder.decode(byteArrayOf(), 165) +
                        event.x +
                        TextDecoder.decode(byteArrayOf(), 26) +
                        event.y
            )
        }

        /**
         * On release the circle snaps to the right edge, with its height limited to between 10%
         * and 90% of the screen.
         */
        private fun onTouchUp(event: MotionEvent) {
            if (!touching) return
            logger.log(
                TextDecoder.decode(byteArrayOf(), 113) +
                        event.x + StringDecoder.decode(byteArrayOf(), 2) + event.y
            )

            val rightX = displayMetrics.widthPixels.toFloat() - circle.radius
            val touchY = event.y
            // On a 1920 px tall screen, a release at y = 1800 exceeds 1728 and is pulled back to
            // 1728, while y = 100 is below 192 and is raised to 192.
            val result = when {
                touchY > displayMetrics.heightPixels * 0.9 -> displayMetrics.heightPixels * 0.9f
                touchY < displayMetrics.heightPixels * 0.1 -> displayMetrics.heightPixels * 0.1f
                else -> event.y
            }

            val canvas = surfaceHolder.lockCanvas()
            if (canvas != null) {
                canvas.drawBitmap(cachedWallpaper(), 0f, 0f, bitmapPaint)
                drawWaveFrame(canvas, rightX, result)
            }
            surfaceHolder.unlockCanvasAndPost(canvas)
            touching = false
            redrawPending = false
        }
    }
}
