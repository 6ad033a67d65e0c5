package app.send

import app.send.state.SendAction

/**
 * Requests contacts permission as part of every LoadPaymentFlow action.
 */
object SendStateSupplier : () -> SendAction {

    override fun invoke() = SendAction.ContactsAction.RequestContactsPermission
}
