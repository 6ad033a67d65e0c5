package app.di14

/**
 * Maps indices to corresponding items for the item data provider.
 */
internal class IndexedItemMapper<T>(
    val items: List<T>,
    val mapper: (T) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Index must lie within items; an index outside the list throws.
        return mapper(items[index])
    }
}
