// Stand-in for the capturable library (dev.shreyaspatil.capturable), which no registry here
// serves. The content is composed in its own ComposeView, and a capture draws that view into a
// Canvas backed by a new Bitmap.
package dev.shreyaspatil.capturable

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import dev.shreyaspatil.capturable.controller.CaptureController

/**
 * Shows [content]; each [CaptureController.capture] draws it as it stands into a bitmap and
 * passes it to [onCaptured] (bitmap, null), or (null, the error) when it cannot be drawn.
 */
@Composable
fun Capturable(
    controller: CaptureController,
    modifier: Modifier = Modifier,
    onCaptured: (ImageBitmap?, Throwable?) -> Unit,
    content: @Composable () -> Unit,
) {
    val currentContent by rememberUpdatedState(content)
    val currentOnCaptured by rememberUpdatedState(onCaptured)
    val host = remember { arrayOfNulls<ComposeView>(1) }

    AndroidView(
        factory = { context ->
            // Nested in AndroidView, the ComposeView takes the surrounding composition as its
            // parent, so it sees the same CompositionLocals.
            ComposeView(context).apply {
                setContent { currentContent() }
                host[0] = this
            }
        },
        modifier = modifier,
    )

    LaunchedEffect(controller) {
        controller.captureRequests.collect { config ->
            val result = runCatching {
                val view = checkNotNull(host[0]) { "The content is not laid out yet." }
                check(view.width > 0 && view.height > 0) {
                    "The content has no size (${view.width}x${view.height})."
                }
                val bitmap = Bitmap.createBitmap(view.width, view.height, config)
                view.draw(Canvas(bitmap))
                bitmap.asImageBitmap()
            }
            currentOnCaptured(result.getOrNull(), result.exceptionOrNull())
        }
    }
}
