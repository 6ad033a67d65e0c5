/*
 * Adapts a stored no-argument callback into a Function0 that just runs it.
 */
package app.feedback

class InvokeCallbackLambda(
    val callback: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        callback()
    }
}
