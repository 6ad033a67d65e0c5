// Stand-in for the capturable library (dev.shreyaspatil.capturable), which no registry here
// serves. The controller asks its Capturable to draw its content into a bitmap.
package dev.shreyaspatil.capturable.controller

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Hands capture requests to the Capturable it is given to. A request made while one is still
 * waiting is dropped, so a capture asked for on every recomposition yields one bitmap.
 */
class CaptureController internal constructor() {
    private val requests = MutableSharedFlow<Bitmap.Config>(extraBufferCapacity = 1)

    internal val captureRequests: SharedFlow<Bitmap.Config> get() = requests

    /** Draws the Capturable's content into a bitmap of [config]; the result goes to its onCaptured. */
    fun capture(config: Bitmap.Config = Bitmap.Config.ARGB_8888) {
        requests.tryEmit(config)
    }
}

@Composable
fun rememberCaptureController(): CaptureController = remember { CaptureController() }
