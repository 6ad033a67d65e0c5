/*
 * Draws the original content, then covers it with a half-transparent background-colored rounded
 * rectangle for merchants that cannot process the amount.
 */
package app.di14

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp
import app.payments.Merchant
import app.ui.theme.AppColors

/**
 * Draws the content and dims it when the merchant can't process the amount.
 */
internal class DrawSelectionOverlay(
    val merchant: Merchant,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        with(scope) {
            // Content is drawn first so the dimming rectangle lands on top; reversing the order
            // would hide the dimming underneath.
            drawContent()
            if (!merchant.canProcessAmount) {
                val transparentColor = AppColors.background.copy(alpha = 0.5f)
                // Fills the whole draw area; the 12 dp radius becomes pixels via the scope's
                // density, for example 36 px at density 3.
                drawRoundRect(
                    color = transparentColor,
                    cornerRadius = CornerRadius(12.dp.toPx(), 12.dp.toPx()),
                )
            }
        }
    }
}
