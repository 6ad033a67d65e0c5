package app.ui.text

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import kotlin.math.roundToInt
import t1.f_2
import u1.p0_2

class BrushTextStyle(val shaderBrush: p0_2, val alpha: Float) :
    CharacterStyle(), UpdateAppearance {
    var size: f_2? = null

    override fun updateDrawState(textPaint: TextPaint?) {
        // A null paint is skipped, so neither the shader nor the alpha is touched.
        if (textPaint == null) return

        // The shader is only set once a size is known
        size?.let {
            textPaint.shader = shaderBrush.b(it.a)
        }

        // Alpha is applied on every update, even while size is still null.
        if (!alpha.isNaN()) textPaint.alpha = (alpha.coerceIn(0f, 1f) * 255).roundToInt()
    }
}
