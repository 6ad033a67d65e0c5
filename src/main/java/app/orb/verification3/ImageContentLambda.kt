/*
 * Composable object that renders QrCodeWithLabel from a stored bitmap, passing the stored
 * contentDescription string as its qrContent.
 */
package app.orb.verification3

import android.graphics.Bitmap
import androidx.compose.runtime.Composable

internal class ImageContentLambda(
    private val bitmap: Bitmap,
    private val contentDescription: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        QrCodeWithLabel(
            bitmap = bitmap,
            qrContent = contentDescription,
        )
    }
}
