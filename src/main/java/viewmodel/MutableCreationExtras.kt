package viewmodel

/**
 * A mutable set of extras that are passed to [ViewModelProvider.Factory.create].
 */
class MutableCreationExtras(initialExtras: CreationExtras = Empty) : CreationExtras() {
    init {
        this.map.putAll(initialExtras.map)
    }

    /**
     * Returns null when the key is absent.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getExtra(key: Key<T>): T? = map[key] as T?

    fun <T> putExtra(key: Key<T>, value: T) {
        // Replaces any value already stored under the same key.
        this.map[key] = value
    }
}
