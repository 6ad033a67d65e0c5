package app.result

class ResourceCache<T>(
    private val scope: Class<*>,
    private val constructor: () -> T,
    private val destructor: (T) -> Unit
) {
    @Volatile
    private var value: T? = null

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
}
