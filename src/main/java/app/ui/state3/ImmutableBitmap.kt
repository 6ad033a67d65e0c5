/*
 * Wraps an Android Bitmap for Compose and draws it as an Image.
 */
package app.ui.state3

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

data class ImmutableBitmap(val bitmap: Bitmap) {
    /**
     * The ImageBitmap is converted once, on first access, and then cached, so recompositions reuse
     * the same instance.
     */
    val imageBitmap: ImageBitmap by lazy { bitmap.asImageBitmap() }

    @Composable
    fun drawImage(modifier: Modifier = Modifier, contentDescription: String = "") {
        Image(imageBitmap, contentDescription, modifier)
    }

}
