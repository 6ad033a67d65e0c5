/*
 * Yields LoadContacts; SendReducer emits it on back from the amount selection step.
 */
package app.send

import app.send.state.SendAction

object FiatStateSupplier : () -> SendAction {

    override fun invoke() = SendAction.LoadContacts
}
