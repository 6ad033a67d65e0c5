/*
 * Function object returning the action that starts a recipient search.
 */
package payment.recipient

import app.send.state.SendAction

object SearchingRecipientState : () -> SendAction {
  override fun invoke(): SendAction = SendAction.StartSearch
}
