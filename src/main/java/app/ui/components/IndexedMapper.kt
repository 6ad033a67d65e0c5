package app.ui.components

import jf0.a_2

class IndexedMapper(
    private val items: a_2<Any?>,
    private val mapper: (Any?) -> Any?,
) : (Int) -> Any? {
    /**
     * Looks up items[index] and runs mapper on every call; nothing is cached.
     */
    override fun invoke(index: Int) = mapper(items[index])
}
