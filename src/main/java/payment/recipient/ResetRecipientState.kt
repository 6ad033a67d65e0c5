/*
 * Function object whose every invocation yields the send-sheet dismissal action.
 */
package payment.recipient

import app.send.state.SendAction

object ResetRecipientState : () -> SendAction {
  override fun invoke(): SendAction = SendAction.DismissSheet
}
