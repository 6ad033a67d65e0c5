/*
 * Maps a modifier to that modifier passed through decorate with radius 16.
 */
package app.onboarding3

import androidx.compose.ui.Modifier
import app.ui.modifiers.decorate

object ZeroPaddingModifier : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier =
        modifier.decorate(radius = 16)
}
