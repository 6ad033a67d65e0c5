/*
 * Appends a 15% alpha to the given modifier, so its element draws faded.
 */
package settings

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

data object DimmedIconModifier : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        return modifier.alpha(15f / 100f);
    }
}
