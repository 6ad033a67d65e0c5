/*
 * Function object that returns the send-sheet dismissal action on each call.
 */
package payment.recipient

import app.send.state.SendAction

object DismissedRecipientState : () -> SendAction {
  override fun invoke(): SendAction = SendAction.DismissSheet
}
