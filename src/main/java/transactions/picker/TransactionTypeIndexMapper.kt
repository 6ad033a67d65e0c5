/*
 * Passes the card at an index to the callback; bad indices throw.
 */
package transactions.picker

class TransactionTypeIndexMapper(
    private val transactionTypes: List<TransactionTypeCard>,
    private val callback: (transactionType: TransactionTypeCard) -> Any?,
) {
    operator fun invoke(index: Int) = callback(transactionTypes[index])
}
