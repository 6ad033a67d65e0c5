/*
 * Acts as an index-to-value function: it looks up the item at that index and returns mapper's
 * result for it.
 */
package app.payment.ui

import kotlinx.collections.immutable.ImmutableList

class ListItemMapper(
    private val items: ImmutableList<Any?>,
    private val mapper: (Any?) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        val mapped = mapper(item)
        return mapped
    }
}
