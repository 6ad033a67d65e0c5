/*
 * Adapts a list and a mapper into a function from index to mapped item.
 */
package app.checkout

class IndexedItemMapper(
    val items: List<Any?>,
    val mapper: (Any?) -> Any?
) : (Int) -> Any? {
    /**
     * An index outside items throws instead of reaching mapper.
     */
    override fun invoke(index: Int): Any? = mapper(items[index])
}
