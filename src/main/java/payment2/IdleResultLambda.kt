/*
 * Singleton function returning GoBack, which PaymentReducer emits on RefreshWallet.
 */
package payment2

import app.backup.flow.NavigationAction

internal object IdleResultLambda : () -> NavigationAction {
  override fun invoke(): NavigationAction = NavigationAction.GoBack
}
