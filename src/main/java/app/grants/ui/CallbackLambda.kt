/*
 * Wraps a no-argument callback as a Function0 whose invoke runs it.
 */
package app.grants.ui

internal class CallbackLambda(private val callback: () -> Unit) : Function0<Unit> {
    public override fun invoke() = callback.invoke()
}
