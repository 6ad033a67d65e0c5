/*
 * Appends a primary-colored shadow to a modifier, as a function value other modifiers can apply.
 */
package app.ui.components2

import androidx.compose.ui.Modifier
import app.ui.compose2.ColorTokens
import app.ui.modifiers.coloredShadow

object BackgroundModifier : (Modifier) -> Modifier {
    override fun invoke(
        receiver: Modifier,
    ): Modifier = receiver.coloredShadow(ColorTokens.primary)
}
