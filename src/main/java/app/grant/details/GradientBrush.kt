/*
 * Provides a Modifier transform that adds a 2dp rounded border. The status row in
 * GrantDetailsScreen uses it through applyIf, so the border appears only when the view state asks
 * for it.
 */
package app.grant.details

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import app.ui.compose2.ColorTokens

// Draws a gradient border around the status row.
internal object GradientBrush : (Modifier) -> Modifier {
    override fun invoke(receiver: Modifier): Modifier {
        // The 24dp corner radius matches the status row's background shape, so the border follows
        // the pill's outline. Both gradient stops are ColorTokens.Outline.
        return receiver.border(
            width = 2.dp,
            brush = Brush.linearGradient(listOf(ColorTokens.Outline, ColorTokens.Outline)),
            shape = RoundedCornerShape(24.dp),
        )
    }
}
