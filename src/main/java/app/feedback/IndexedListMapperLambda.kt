/*
 * Maps an index to mapper's result for items[index]; since mapper is NullResultLambda, every
 * in-range call yields null, and an out-of-range index throws.
 */
package app.feedback

import kotlinx.collections.immutable.ImmutableList

class IndexedListMapperLambda(
    val items: ImmutableList<Any?>,
    val mapper: NullResultLambda,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = mapper(items[index])
}
