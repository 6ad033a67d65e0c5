/*
 * Renders the list item at a given index with TokenItemCard, passing itemRenderer as its click
 * callback; an out-of-range index throws on lookup.
 */
package app.payment.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.payment.state.TokenItem as PaymentItem
import kotlinx.collections.immutable.ImmutableList

class ItemsListContent(
    private val items: ImmutableList<PaymentItem>,
    private val itemRenderer: (PaymentItem) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        TokenItemCard(items[index], itemRenderer)
    }
}
