/*
 * Supplies SendAction.ConfirmClicked as a stateless, reusable action factory.
 */
package payment.actions

import app.send.state.SendAction

object EmptyStateLambda : () -> SendAction {
    override fun invoke(): SendAction = SendAction.ConfirmClicked
}
