/*
 * Hosts the globe on a TextureView and ties a background render loop's lifetime to the surface
 * callbacks. When a surface becomes available, the view flags any earlier loop to stop, completes
 * the old surfaceReady deferred with false and installs a fresh one. It then submits a RenderLoop
 * to a thread pool from a coroutine. That RenderLoop publishes renderState and completes the
 * deferred with true once GL is set up. Pause, resume and stop only flip volatile flags on
 * renderState, which the loop polls every frame, and horizontal drags change the renderer's spin
 * velocity.
 */
package app.globe

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.SurfaceTexture
import android.opengl.EGL14
import android.view.MotionEvent
import android.view.TextureView
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging2.Logger2
import coroutines.CoroutineUtils
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.ExecutorService
import org.koin.core.qualifier.named
import app.di.callforms.QualifierFactory
import app.di.callforms.get

class GlobeView (context: Context) : TextureView(context), TextureView.SurfaceTextureListener, KoinComponent {

    /**
     * Per-surface state shared between the UI thread and the render thread; each RenderLoop run
     * creates its own instance.
     */
    class RenderState(
        context: Context,
        val surfaceTexture: SurfaceTexture,
        val width: Int,
        val height: Int,
        val onInitialized: CompletableDeferred<Boolean>
    ) {
        /**
         * EGL attribute list requesting an OpenGL ES 2 config with 8 bits per RGBA channel and no
         * depth or stencil buffer, terminated by EGL_NONE.
         */
        val eglConfigAttribs: IntArray = intArrayOf(
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGL14.EGL_RED_SIZE, 8,
            EGL14.EGL_GREEN_SIZE, 8,
            EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_ALPHA_SIZE, 8,
            EGL14.EGL_DEPTH_SIZE, 0,
            EGL14.EGL_STENCIL_SIZE, 0,
            EGL14.EGL_NONE
        )
        val renderer = GlobeRenderer(context)

        /**
         * Target frame time of one sixtieth of a second, which RenderLoop uses to pace frames and
         * paused sleeps.
         */
        val frameDelaySeconds = 1f / 60f
        /**
         * Volatile so the render thread sees writes made on other threads by pause, resume and the
         * surface callbacks.
         */
        @Volatile var paused = false
        @Volatile var stopRequested = false
    }

    /**
     * Stays null until a RenderLoop starts; the loop assigns it, not this view.
     */
    var renderState: RenderState? = null

    val globeRenderer: GlobeRenderer?
        get() {
            return renderState?.renderer
        }

    /**
     * Resolved lazily from Koin, using the component's own scope when it has one and otherwise the
     * root scope; the dispatcher and thread pool below are resolved the same way, each with a
     * named qualifier.
     */
    private val logger: Logger2 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(null, Logger2::class, null) as Logger2
    }
    private val dispatcher: CoroutineDispatcher by QualifierFactory.named("ioDispatcher").let { qualifier ->
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            val component: KoinComponent = this
            (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
                .get(null, CoroutineDispatcher::class, qualifier) as CoroutineDispatcher
        }
    }
    private val threadPool: ExecutorService by QualifierFactory.named("openglRendererThreadPoolKey").let { qualifier ->
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            val component: KoinComponent = this
            (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
                .get(null, ExecutorService::class, qualifier) as ExecutorService
        }
    }
    /**
     * Built during construction, so the lazy dispatcher lookup runs as soon as the view is
     * created.
     */
    val scope = CoroutineScope(dispatcher)
    /**
     * Replaced for each new surface; awaiting callers receive true once GL is ready, or false if
     * the surface goes away first.
     */
    var surfaceReady: CompletableDeferred<Boolean> = CompletableDeferred()
    private var lastTouchX = 0f

    init {
        this.surfaceTextureListener = this
        this.isOpaque = false
    }

    fun pause() {
        logger.log(LogFormatter.format(LogTag.Rendering, "Pausing OpenGL renderer thread."))
        renderState?.apply {
            paused = true
        }
    }

    fun resume() {
        logger.log(LogFormatter.format(LogTag.Rendering, "Resuming OpenGL renderer thread."))
        renderState?.apply {
            paused = false
        }
    }

    /**
     * Flagging the previous loop to stop and completing its deferred with false releases anyone
     * still waiting on the old surface.
     */
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        renderState?.stopRequested = true
        surfaceReady.complete(false)
        val ready = CompletableDeferred<Boolean>()
        surfaceReady = ready
        CoroutineUtils.launch(scope) {
            logger.log(
                LogFormatter.format(
                    LogTag.Rendering,
                    "Starting OpenGL renderer thread. Surface size: ($width, $height)"
                )
            )
            // A completed deferred means the surface was already destroyed.
            if (!ready.isCompleted) {
                // The loop occupies a pool thread until stopped, and it reads surfaceReady from
                // the view when it starts.
                threadPool.submit(RenderLoop(this@GlobeView, surface, width, height))
            }
        }
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        logger.log(LogFormatter.format(LogTag.Rendering, "OpenGL surface destroyed."))
        renderState?.stopRequested = true
        surfaceReady.complete(false)
        // Returning false leaves releasing the SurfaceTexture to the app; RenderLoop releases it
        // in its finally block.
        return false
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        logger.log(LogFormatter.format(LogTag.Rendering, "OpenGL surface texture size changed. ($width, $height)"))
        // Passes null for the GL handle, as RenderLoop does.
        globeRenderer?.onSurfaceChanged(null, width, height)
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when(event.action){
            MotionEvent.ACTION_MOVE -> {
                // Horizontal drag spins the globe; the new velocity is averaged with the current one.
                val dx = -(event.x - lastTouchX)
                globeRenderer?.let {
                    // For example, a velocity of 10 and a 4-pixel drag to the right (dx = -4) give
                    // a new velocity of 3.
                    it.spinVelocity = (it.spinVelocity + dx) / 2f
                }

                lastTouchX = event.x
                val dy = event.y
            }
            // Records the start point so the first move is measured from the touch-down position.
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = event.x
                val dy = event.y
            }
        }

        // Consumes every touch event so the view keeps receiving the rest of the gesture.
        return true
    }
}
