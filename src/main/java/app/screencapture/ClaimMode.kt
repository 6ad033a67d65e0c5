package app.screencapture

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import app.channel.BitmapConfigChannel

/**
 * Shows [content] in [view] and, for every bitmap config [controller] sends, copies what the view
 * shows from the window of [context]'s activity and hands it to [onCaptured]. A failed copy is
 * handed over as its error, with an empty 1x1 image.
 */
@Composable
fun ClaimMode(
    content: @Composable () -> Unit,
    controller: BitmapConfigChannel,
    onCaptured: (ImageBitmap, Throwable?) -> Unit,
    view: View,
    context: Context,
) {
    content()
    LaunchedEffect(controller, onCaptured) {
        controller.flow.collect { config ->
            captureView(
                view,
                context.getActivity().window,
                config,
                onDrawn = { bitmap -> onCaptured(bitmap.asImageBitmap(), null) },
                onError = { error -> onCaptured(ImageBitmap(1, 1), error) },
            )
        }
    }
}
