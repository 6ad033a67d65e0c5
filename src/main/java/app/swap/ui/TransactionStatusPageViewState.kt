/*
 * Holds the icon, color and texts that a transaction status page shows, plus an empty placeholder
 * value to use before real data exists.
 */
package app.swap.ui

import androidx.compose.ui.graphics.Color
import app.ui.state3.Background
import app.ui.compose2.ColorTokens

data class TransactionStatusPageViewState(
    val tokenIcon: Background<*>,
    val tokenColor: Color,
    val tokenTitle: String? = null,
    val tokenSubtitle: String? = null,
    val bottomTitle: String,
    val bottomSubtitle1: String,
    val bottomSubtitle2: String? = null,
    val buttonLabel: String
) {
    companion object {
        /** The page before its first state arrives: the [DEFAULT] placeholder. */
        val Initial: TransactionStatusPageViewState get() = DEFAULT

        /**
         * Optional texts here are empty strings rather than null, so DetailsText still draws the
         * note slot and the spacing above it, with nothing in it.
         */
        val DEFAULT =
            TransactionStatusPageViewState(
                tokenIcon = Background.EmptyBackground,
                tokenColor = ColorTokens.contentPrimary,
                tokenTitle = "",
                tokenSubtitle = "",
                bottomTitle = "",
                bottomSubtitle1 = "",
                bottomSubtitle2 = "",
                buttonLabel = ""
            )
    }
}
