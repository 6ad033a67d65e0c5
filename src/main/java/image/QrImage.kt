package image

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/** A QR code image, square and as wide as its container. */
@Composable
fun QrImage(painter: Painter) {
    Image(
        painter = painter,
        contentDescription = "QR code",
        modifier = Modifier.fillMaxWidth().aspectRatio(1f),
    )
}
