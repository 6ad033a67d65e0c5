/*
 * Page content: title, subtitle, loading flag and the cards to list.
 */
package transactions.picker

data class TransactionTypePickerPageViewState(
    val title: String,
    val subtitle: String,
    val isLoading: Boolean,
    val transactionTypes: List<TransactionTypeCard>
)
