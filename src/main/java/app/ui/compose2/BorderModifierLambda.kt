package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class BorderModifierLambda(private val width: Float, private val color: Long) : Function3<Modifier, Composer, Int, Modifier> {

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        k0.y_2.b(changed, modifier, "\$this\$composed", composer, -159740156)
        val zero = 0f
        // Only width and color come from the caller; all other arguments are fixed constants.
        val result = wg.b_2.p(modifier, color, 0.1f, zero, 10f, 2f, zero, width, false, 128)
        composer.H()
        return result
    }
}
