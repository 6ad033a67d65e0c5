package app.ui.compose2

import androidx.compose.runtime.Composer

class BorderModifierLambda(private val width: Float, private val color: Long) : Function3<p1.h_2, Composer, Int, p1.h_2> {

    override fun invoke(modifier: p1.h_2, composer: Composer, changed: Int): p1.h_2 {
        k0.y_2.b(changed, modifier, "\$this\$composed", composer, -159740156)
        val zero = 0f
        // Only width and color come from the caller; all other arguments are fixed constants.
        val result = wg.b_2.p(modifier, color, 0.1f, zero, 10f, 2f, zero, width, false, 128)
        composer.H()
        return result
    }
}
