/*
 * On each call, hands the action, wrapped in an ActionWrapper, to the handler.
 */
package app.ui.components2

internal class WrappedActionRunner(private val handler: EventHandler, private val action: () -> Unit) : () -> kotlin.Unit {
    override fun invoke() {
        handler.onEvent(ActionWrapper(action))
    }
}
