/*
 * Wraps a no-argument callback and runs it unchanged when invoked.
 */
package app.ui.lambdas

internal class InvokeCallback(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
