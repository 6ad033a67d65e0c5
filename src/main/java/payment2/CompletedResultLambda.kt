/*
 * Singleton function returning FlowCompleted, which PaymentReducer emits on WalletLoaded.
 */
package payment2

import app.send.state.SendAction

internal object CompletedResultLambda : () -> SendAction {
  override fun invoke(): SendAction = SendAction.FlowCompleted
}
