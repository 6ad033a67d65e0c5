/*
 * Wraps a no-argument callback and runs it unchanged when invoked.
 */
package app.ui.lambdas

internal class InvokeWrapper(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
