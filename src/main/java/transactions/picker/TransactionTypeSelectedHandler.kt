/*
 * Each invocation reports the bound card's id to onSelected.
 */
package transactions.picker

class TransactionTypeSelectedHandler(
    private val onSelected: (CardId) -> Unit,
    private val card: TransactionTypeCard,
) {
    operator fun invoke() {
        onSelected(card.id)
    }
}
