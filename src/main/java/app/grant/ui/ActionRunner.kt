/*
 * Wraps a no-argument action in a function object that runs it each time it is invoked.
 */
package app.grant.ui

class ActionRunner(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
