package batch

/**
 * Receives what a batch source reads: each element as it comes, or a whole batch at once.
 */
interface Listener<T : Any> {
    fun onElement(element: T)

    fun onData(data: List<T>)
}
