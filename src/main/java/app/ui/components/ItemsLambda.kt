/*
 * Builds a lazy-list item body that looks up the item at the given index and draws it with
 * TokenItem, passing itemContent on as its callback.
 */
package app.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ixtador.IxtaDorItem
import kotlinx.collections.immutable.ImmutableList

fun ItemsLambda(
    items: ImmutableList<IxtaDorItem>,
    itemContent: (@JvmSuppressWildcards IxtaDorItem) -> Unit
): @Composable LazyItemScope.(Int) -> Unit {
    return { index ->
        val item = items[index]
        TokenItem(item, itemContent)
    }
}
