package transactions.picker

import app.ui.state3.Background

/**
 * A card under the argument names the deposit options build it by: [cardId] is the card's id,
 * [iconBackground] its icon and [showLoading] whether it shows its spinner. Deposit options are
 * never marked popular.
 */
fun TransactionTypeCard(
    cardId: CardId,
    title: String,
    estimatedTimeToProcess: EstimatedTimeToProcess,
    enabled: Boolean,
    iconBackground: Background.Local,
    showLoading: Boolean = false,
): TransactionTypeCard =
    TransactionTypeCard(
        id = cardId,
        title = title,
        estimatedTimeToProcess = estimatedTimeToProcess,
        isPopular = false,
        icon = iconBackground,
        isLoading = showLoading,
        enabled = enabled,
    )
