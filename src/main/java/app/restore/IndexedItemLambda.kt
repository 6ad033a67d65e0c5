package app.restore

/** Maps a list index to the result of [mapper] for the item at that index. */
class IndexedItemLambda(val items: List<*>, mapper: NullLambda) : (Int) -> Any? {
    val mapper: (Any?) -> Any? = mapper

    /**
     * The mapper is always NullLambda, so this returns null; an index outside items throws.
     */
    override fun invoke(index: Int): Any? = mapper(items[index])
}
