/*
 * Composable object that renders QrCodeStep from a stored bitmap, passing the stored
 * contentDescription string through as qrContent.
 */
package app.orb.verification3

import android.graphics.Bitmap
import androidx.compose.runtime.Composable

internal class ImageStatusLambda(
    private val bitmap: Bitmap,
    private val contentDescription: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        QrCodeStep(
            bitmap = bitmap,
            qrContent = contentDescription,
        )
    }
}
