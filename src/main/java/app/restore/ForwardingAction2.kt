/*
 * A wrapper that runs the given lambda each time it is invoked.
 */
package app.restore

class ForwardingAction2(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
