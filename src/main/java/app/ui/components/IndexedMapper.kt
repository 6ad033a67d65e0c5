/*
 * A function object that maps a list index to mapper's result for the element at that position.
 */
package app.ui.components

import kotlinx.collections.immutable.ImmutableList

class IndexedMapper(
    private val items: ImmutableList<Any?>,
    private val mapper: (Any?) -> Any?,
) : (Int) -> Any? {
    override fun invoke(index: Int) = mapper(items[index])
}
