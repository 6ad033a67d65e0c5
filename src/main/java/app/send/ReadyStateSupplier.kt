/*
 * Yields ContinueClicked on retry at token selection when startedFromIxtaDor is not set.
 */
package app.send

import app.send.state.SendAction

object ReadyStateSupplier : () -> SendAction {

    override fun invoke() = SendAction.ContinueClicked
}
