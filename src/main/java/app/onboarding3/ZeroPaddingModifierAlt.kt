/*
 * Same as ZeroPaddingModifier: it applies decorate with radius 16 to the given modifier.
 */
package app.onboarding3

import androidx.compose.ui.Modifier
import app.ui.modifiers.decorate

object ZeroPaddingModifierAlt : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier =
        modifier.decorate(radius = 16)
}
