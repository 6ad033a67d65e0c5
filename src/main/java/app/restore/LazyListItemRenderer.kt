package app.restore

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import account.Account2

/** Renders the item of [items] at the given index of a lazy list. */
fun lazyListItemRenderer(
    items: List<*>,
    itemContent: Function1<Account2, Unit>
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    AccountItemsSection(items[index] as Account2, itemContent)
}
