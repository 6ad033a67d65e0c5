/*
 * Wraps a no-argument action as a Function0 that runs it.
 */
package deposit.ui

class InvokeActionLambda(
    private val action: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        action()
    }
}
