/*
 * Function object whose invocation returns the action dismissing the send sheet.
 */
package payment.recipient

import app.send.state.SendAction

object IdleRecipientState : () -> SendAction {
  override fun invoke(): SendAction = SendAction.DismissSheet
}
