package app.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import app.flow.withLayerAlpha
import app.flow.withScale
import q0.g

@Composable
fun painterImage(modifier: Modifier = Modifier, painter: Painter, alpha: Float = 1f) {
    // The alpha argument goes to withScale on the outer box. The image takes its own modifier, not
    // the caller's.
    Box(modifier = modifier.withScale(alpha).withLayerAlpha(1f, false)) {
        Image(
            painter = painter, contentDescription = null,
            modifier = Modifier.g(1f),
            contentScale = ContentScale.f
        )
    }
}

@Composable
fun bitmapImage(modifier: Modifier = Modifier, bitmap: ImageBitmap, alpha: Float = 1f) {
    Box(modifier = modifier.withScale(alpha).withLayerAlpha(1f, false)) {
        Image(
            bitmap = bitmap, contentDescription = null,
            modifier = Modifier.g(1f),
            contentScale = ContentScale.f
        )
    }
}
