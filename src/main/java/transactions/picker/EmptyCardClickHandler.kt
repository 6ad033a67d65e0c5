/*
 * A single shared no-op callback, used as the default card-click handler.
 */
package transactions.picker

internal object EmptyCardClickHandler : (CardId) -> Unit {
    override fun invoke(cardId: CardId) {
    }
}
