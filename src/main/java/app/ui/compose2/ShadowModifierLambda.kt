/*
 * Builds a composed modifier that adds a colored shadow. Above API 28 it wraps the modifier with
 * r1.g_2.a and a ShadowDrawLambda. That lambda fills with the color at alpha 0 and shades with the
 * color at shadowAlpha. It is cached in the composer and rebuilt only when one of its six keys
 * changes. At API 28 and lower it uses Modifier.shadow, unless shadowAlpha is 0 or disableFallback
 * is true.
 */
package app.ui.compose2

import android.os.Build
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp

class ShadowModifierLambda(
    private val color: Long,
    private val shadowAlpha: Float,
    private val blurRadius: Float,
    private val offsetX: Float,
    private val offsetY: Float,
    private val cornerRadius: Float,
    private val disableFallback: Boolean,
    private val fallbackCornerRadius: Float
) : Function3<Modifier, Composer, Int, Modifier> {

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        var result = modifier
        k0.y_2.b(changed, result, "\$this\$composed", composer, 1364863321)
        val shadowColor = color.copy(alpha = shadowAlpha).toArgb()
        val transparentColor = color.copy(alpha = 0f).toArgb()
        f.b_2.f(result, AppColors.shadowModifierKey)

        if (Build.VERSION.SDK_INT > 28) {
            val keys = arrayOf<Any>(
                transparentColor,
                Dp(blurRadius),
                Dp(offsetX),
                Dp(offsetY),
                shadowColor,
                Dp(cornerRadius)
            )
            composer.v(-568225417)
            var keysChanged = false
            // Results are OR'd without short-circuiting, so composer.I is called for every key
            // even after one reports a change.
            for (key in keys) {
                keysChanged = keysChanged or composer.I(key)
            }
            var drawBlock = composer.w()
            if (keysChanged || drawBlock === Composer.Empty) {
                drawBlock = ShadowDrawLambda(blurRadius, offsetX, offsetY, cornerRadius, transparentColor, shadowColor)
                composer.o(drawBlock)
            }
            composer.H()
            @Suppress("UNCHECKED_CAST")
            result = r1.g_2.a(result, drawBlock as (DrawScope) -> Unit)
        } else if (shadowAlpha != 0f && !disableFallback) {
            // Older platforms: plain shadow with a rounded shape
            result = result.shadow(Dp(blurRadius / 3), w0.g_2.a(fallbackCornerRadius))
        }
        composer.H()
        return result
    }
}
