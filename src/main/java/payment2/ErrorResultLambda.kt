/*
 * Singleton function returning GoBack, which PaymentReducer emits on OpenSend.
 */
package payment2

import app.backup.flow.NavigationAction

internal object ErrorResultLambda : () -> NavigationAction {
  override fun invoke(): NavigationAction = NavigationAction.GoBack
}
