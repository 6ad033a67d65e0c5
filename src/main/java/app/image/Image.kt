/*
 * Draws a painter or an image bitmap that fills its box, is cropped to it and has no content
 * description. The given alpha is applied to the box around the image.
 */
package app.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.graphicsLayer

@Composable
fun painterImage(modifier: Modifier = Modifier, painter: Painter, alpha: Float = 1f) {
    // The alpha argument goes to the outer box. The image takes its own modifier, not
    // the caller's.
    Box(modifier = modifier.alpha(alpha).graphicsLayer(alpha = 1f, clip = false)) {
        // fillMaxSize(1f) sizes the image to the box's full bounds, and Crop scales it uniformly
        // to cover them, cutting off the overflow along one axis.
        Image(
            painter = painter, contentDescription = null,
            modifier = Modifier.fillMaxSize(1f),
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
fun bitmapImage(modifier: Modifier = Modifier, bitmap: ImageBitmap, alpha: Float = 1f) {
    // The graphicsLayer with alpha 1 and clip false adds a layer after the alpha modifier without
    // clipping its content to the box bounds.
    Box(modifier = modifier.alpha(alpha).graphicsLayer(alpha = 1f, clip = false)) {
        Image(
            bitmap = bitmap, contentDescription = null,
            modifier = Modifier.fillMaxSize(1f),
            contentScale = ContentScale.Crop
        )
    }
}
