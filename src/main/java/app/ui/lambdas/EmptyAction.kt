/*
 * Shared no-op callback that does nothing when invoked.
 */
package app.ui.lambdas

internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
