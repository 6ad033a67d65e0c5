/*
 * Function object whose every call yields the send-sheet dismissal action.
 */
package payment.recipient

import app.send.state.SendAction

object ClearRecipientState : () -> SendAction {
  override fun invoke(): SendAction = SendAction.DismissSheet
}
