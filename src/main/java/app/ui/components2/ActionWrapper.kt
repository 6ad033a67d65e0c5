/*
 * Function object that runs the wrapped action each time it is invoked.
 */
package app.ui.components2

class ActionWrapper(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
