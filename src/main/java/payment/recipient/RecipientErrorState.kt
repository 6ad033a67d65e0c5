/*
 * Internal function object producing the contacts action that reports a failed load.
 */
package payment.recipient

import app.send.state.SendAction

internal object RecipientErrorState : () -> SendAction {
  override fun invoke(): SendAction = SendAction.ContactsAction.LoadFailed
}
