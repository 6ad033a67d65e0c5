/*
 * Function object returning the contacts action signalling that no contacts exist.
 */
package payment.recipient

import app.send.state.SendAction

object NoRecipientsState : () -> SendAction {
  override fun invoke(): SendAction = SendAction.ContactsAction.NoContacts
}
