/*
 * Renders QrCodeWithLabel from a stored bitmap and string, emitting spacerWidth(40.dp) first; the
 * contentDescription string is passed as qrContent.
 */
package app.orb.verification3

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.components2.spacerWidth

internal class ImagePreviewLambda(
    private val contentDescription: String,
    private val bitmap: Bitmap,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        spacerWidth(40.dp)
        QrCodeWithLabel(
            bitmap = bitmap,
            qrContent = contentDescription,
        )
    }
}
