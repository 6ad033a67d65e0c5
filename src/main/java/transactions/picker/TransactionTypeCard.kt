package transactions.picker

import app.ui.state3.Background

/**
 * isLoading defaults to false; id is what selection reports back.
 */
data class TransactionTypeCard(
    val id: CardId,
    val title: String,
    val estimatedTimeToProcess: EstimatedTimeToProcess,
    val isPopular: Boolean,
    val icon: Background.Local,
    val isLoading: Boolean = false,
) {
    companion object {
        /**
         * A card under the argument names the deposit options build it by: [cardId] is the card's
         * id, [enabled] its popular badge, [iconBackground] its icon and [showLoading] whether it
         * shows its spinner.
         */
        operator fun invoke(
            cardId: CardId,
            title: String,
            estimatedTimeToProcess: EstimatedTimeToProcess,
            enabled: Boolean,
            iconBackground: Background.Local,
            showLoading: Boolean = false,
        ) = TransactionTypeCard(cardId, title, estimatedTimeToProcess, enabled, iconBackground, showLoading)
    }
}
