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
    val enabled: Boolean = true,
)
