/*
 * Text span that paints characters with a Compose shader brush and an optional alpha, applied on
 * each draw-state update.
 */
package app.ui.text

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import kotlin.math.roundToInt
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush

class BrushTextStyle(val shaderBrush: ShaderBrush, val alpha: Float) :
    CharacterStyle(), UpdateAppearance {
    var size: Size? = null

    override fun updateDrawState(textPaint: TextPaint?) {
        if (textPaint == null) return

        // The shader is only set once a size is known
        size?.let {
            textPaint.shader = shaderBrush.createShader(it)
        }

        // A NaN alpha leaves the paint's alpha untouched. Otherwise 0.5 gives 127.5, which rounds
        // to 128, and 1.4 clamps to 1 and gives 255.
        if (!alpha.isNaN()) textPaint.alpha = (alpha.coerceIn(0f, 1f) * 255).roundToInt()
    }
}
