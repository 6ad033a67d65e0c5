/*
 * Function object yielding the contacts action that reports no contacts.
 */
package payment.recipient

import app.send.state.SendAction

object EmptyRecipientState : () -> SendAction {
  override fun invoke(): SendAction = SendAction.ContactsAction.NoContacts
}
