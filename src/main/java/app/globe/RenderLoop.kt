/*
 * Builds a RenderState for the view's surface and publishes it on the view. It then creates an ES
 * 2 EGL context and window surface, runs the renderer's create and size callbacks, and completes
 * the view's readiness deferred. The frame loop draws and swaps at most about sixty times a
 * second. However the loop ends, the finally block releases the texture and tears down EGL.
 */
package app.globe

import android.graphics.SurfaceTexture
import android.opengl.EGL14
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import javax.microedition.khronos.egl.EGLSurface

/**
 * Sets up EGL for the given texture and runs the globe's frame loop on the calling thread
 * until the render state is stopped or EGL reports an error.
 */
class RenderLoop(
    val view: GlobeView,
    val texture: SurfaceTexture,
    val width: Int,
    val height: Int
) : Runnable {

    override fun run() {
        val renderState = GlobeView.RenderState(
            view.context,
            texture,
            width,
            height,
            view.surfaceReady
        ).also {
            // Published before EGL setup so pause and stop requests from the view reach this
            // loop's state.
            view.renderState = it
        }

        val egl = EGLContext.getEGL() as EGL10

        val display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY).also {
            egl.eglInitialize(it, intArrayOf(0, 0))
        }
        // Asks for at most one matching config and keeps the first, which stays null if nothing
        // matches.
        val config: EGLConfig? = IntArray(1).let { numConfig ->
            arrayOfNulls<EGLConfig>(1).let { eglConfig ->
                egl.eglChooseConfig(display, renderState.eglConfigAttribs, eglConfig, 1, numConfig)
                eglConfig[0]
            }
        }

        val context = egl.eglCreateContext(
            display,
            config,
            EGL10.EGL_NO_CONTEXT,
            intArrayOf(
                EGL14.EGL_CONTEXT_CLIENT_VERSION,
                2,
                EGL14.EGL_NONE
            )
        )

        val surface: EGLSurface = egl.eglCreateWindowSurface(
            display,
            config,
            renderState.surfaceTexture,
            null
        ).also {
            egl.eglMakeCurrent(display, it, it, context)
        }
        try {
            renderState.renderer.onSurfaceCreated(null, null)
            renderState.renderer.onSurfaceChanged(null, renderState.width, renderState.height)
            // Wakes callers awaiting surfaceReady, such as applyCountryFilter, only after the
            // renderer is set up.
            renderState.onInitialized.complete(true)
            while (!renderState.stopRequested && egl.eglGetError() == EGL10.EGL_SUCCESS) {
                if (renderState.paused) {
                    // Sleep for one frame while paused.
                    Thread.sleep((renderState.frameDelaySeconds * 1000).toLong())
                } else {
                    val start = System.currentTimeMillis()

                    // Rebinds the context to this surface before every frame is drawn.
                    egl.eglMakeCurrent(display, surface, surface, context)
                    renderState.renderer.onDrawFrame(null)
                    egl.eglSwapBuffers(display, surface)
                    val elapsed = System.currentTimeMillis() - start
                    // Sleeps for the rest of the frame: 1000/60 truncates to 16 ms, so a 5 ms
                    // frame sleeps 11 ms, and a frame taking 16 ms or more does not sleep.
                    val sleepTime = (renderState.frameDelaySeconds * 1000).toLong() - elapsed
                    if (sleepTime > 0) Thread.sleep(sleepTime)
                }
            }
        } finally {
            // Release the texture and EGL resources.
            renderState.surfaceTexture.release()
            egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT)
            egl.eglDestroySurface(display, surface)
            egl.eglDestroyContext(display, context)
            egl.eglTerminate(display)
        }
    }
}
