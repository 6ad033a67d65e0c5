/*
 * Hosts Compose content inside a ComposeView and copies a view's on-screen pixels out of its
 * window. HostView creates the ComposeView and hands it, along with the caller's context, to
 * ClaimMode. captureView sizes a bitmap to the view, finds the view's offset in the window and
 * asks PixelCopy for that rectangle, with PixelCopyCallback reporting the result. getActivity
 * walks through context wrappers to reach the hosting Activity.
 */
package app.screencapture

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import app.channel.BitmapConfigChannel
import androidx.compose.ui.viewinterop.AndroidView
import android.view.PixelCopy

@Composable
fun HostView(
    controller: BitmapConfigChannel,
    modifier: Modifier = Modifier,
    onCaptured: (ImageBitmap, Throwable?) -> Unit,
    content: @Composable () -> Unit) {
    // Read here because the factory lambda is not composable, so LocalContext cannot be read
    // inside it.
    val currentContext = LocalContext.current
    AndroidView(
        factory = { context ->
            ComposeView(context).apply {
                setContent {
                    // Because setContent runs inside apply, this is the ComposeView being built.
                    ClaimMode(
                        content,
                        controller,
                        onCaptured,
                        view = this,
                        currentContext
                    )
                }
            }
        },
        modifier = modifier,
    )
}

// Copies the area of the window covered by the view into a new bitmap.
fun captureView(
    view: View,
    window: Window,
    config: Bitmap.Config,
    onDrawn: (Bitmap) -> Unit,
    onError: (Throwable) -> Unit
) {
    // The view must already be laid out, since createBitmap throws for a zero width or height.
    val bitmap = Bitmap.createBitmap(view.width, view.height, config)
    val locationOfViewInWindow = IntArray(2)
    view.getLocationInWindow(locationOfViewInWindow)
    PixelCopy.request(
        window,
        Rect(
            locationOfViewInWindow[0],
            locationOfViewInWindow[1],
            locationOfViewInWindow[0] + view.width,
            locationOfViewInWindow[1] + view.height,
        ),
        bitmap,
        PixelCopyCallback(onDrawn, bitmap, onError),
        Handler(Looper.getMainLooper())
    )
}

/**
 * Recurses through baseContext until it reaches an Activity, and tailrec turns this into a loop. A
 * context that is neither an Activity nor a wrapper throws IllegalStateException.
 */
tailrec fun Context.getActivity(): Activity =
    when (this) {
        is Activity -> {
            this
        }

        is ContextWrapper -> {
            baseContext.getActivity()
        }

        else -> {
            error("Unable to retrieve Activity from the current context")
        }
    }
