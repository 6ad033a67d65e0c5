/*
 * Returns the given modifier with a 15% alpha appended, so content draws faded.
 */
package settings

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

data object DimmedModifier : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        return modifier.alpha(15f / 100f);
    }
}
