/*
 * Lazy-list item builder: for each index it draws that card's TransactionCard, and a click hands
 * the same card to onItemClick.
 */
package transactions.picker

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class TransactionTypeItemContent(
    private val items: List<TransactionTypeCard>,
    private val onItemClick: (TransactionTypeCard) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) =
        TransactionCard(card = items[index], onCardClick = { onItemClick(items[index]) })
}
