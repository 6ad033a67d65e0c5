/*
 * Shows a bitmap that fades out and back in whenever the key changes. The effect drops the target
 * alpha to zero and waits the one second the tween takes. It then swaps in the new bitmap and
 * raises the alpha to one.
 */
package app.image

import android.graphics.Bitmap
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.foundation.background
import androidx.compose.ui.draw.alpha
import app.ui.compose2.ColorTokens
import kotlinx.coroutines.delay

@Composable
fun fadeIn(bitmap: Bitmap?, key: Any? = null) {
    // The shown bitmap is kept apart from the parameter, so the old image stays on screen while it
    // fades out.
    val bitmapState = remember { mutableStateOf(bitmap) }
    val alpha = remember { mutableStateOf(0f) }
    val alphaAnimation by animateFloatAsState(
        targetValue = alpha.value,
        animationSpec = tween(1000)
    )

    // The key is turned into a string, so keys whose toString outputs match do not restart the
    // effect, and a null key counts as "null".
    LaunchedEffect(key1 = "$key", block = {
        alpha.value = 0f
        delay(1000)
        bitmapState.value = bitmap
        alpha.value = 1f
    })

    // Nothing is drawn while the stored bitmap is null.
    val bitmapWrapper = bitmapState.value
    if (bitmapWrapper != null) {
        Box(modifier = Modifier.background(color = ColorTokens.imageBackground, shape = RectangleShape)) {
            bitmapImage(modifier = Modifier.alpha(alphaAnimation), bitmap = bitmapWrapper.asImageBitmap())
        }
    }
}
