package app.result

class ResourceCache<T>(
    val scope: Class<*>,
    private val constructor: () -> T,
    private val destructor: (T) -> Unit
) {
    @Volatile
    var value: T? = null

    fun get(): T {
        // Fast path: if already initialized, return it
        if (value == null) {
            synchronized(this) {
                // Rechecked under the lock, so concurrent callers run constructor only once.
                if (value == null) {
                    value = constructor()
                }
            }
        }
        return value!!
    }

    /**
     * Releases [value] through the destructor. MainActivity calls it, for each cache whose [scope]
     * is the class of newly arrived data, with the value it then drops.
     */
    @Suppress("UNCHECKED_CAST")
    fun onClear(value: Any?) = destructor(value as T)
}
