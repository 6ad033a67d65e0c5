/*
 * Wraps a modifier in app.ui.modifiers.coloredShadow using the stored color and width with fixed
 * values, and invoke returns that wrapped modifier.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.ui.modifiers.coloredShadow

class BorderModifierLambda(private val width: Float, private val color: Long) : Function3<Modifier, Composer, Int, Modifier> {

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        k0.y_2.b(changed, modifier, "\$this\$composed", composer, -159740156)
        val zero = 0f
        // Color(color.toULong()) reads the Long as packed color bits; the fourth argument is 10 dp
        // plus width, so width 4 gives 14 dp.
        val result = modifier.coloredShadow(Color(color.toULong()), 0.1f, Dp(zero), Dp(10f) + Dp(width), Dp(2f), Dp(zero))
        composer.H()
        return result
    }
}
