/*
 * Callable object that ignores its argument and always returns null.
 */
package transactions.picker

object NoOpSelectionHandler {
    operator fun invoke(ignored: Any?) = null
}
