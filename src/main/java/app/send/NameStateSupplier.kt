/*
 * Yields ContinueClicked; SendReducer emits it on back from the contacts permission step.
 */
package app.send

import app.send.state.SendAction

object NameStateSupplier : () -> SendAction {

    override fun invoke() = SendAction.ContinueClicked
}
