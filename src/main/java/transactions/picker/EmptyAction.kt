/*
 * A single shared no-op callback, used as the default back action.
 */
package transactions.picker

internal object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
