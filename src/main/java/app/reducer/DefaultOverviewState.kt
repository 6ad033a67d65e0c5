/*
 * A function object whose every call returns WalletTabAction.Dismiss.
 */
package app.reducer

import app.tokens.ui.WalletTabAction

object DefaultOverviewState : () -> Any {
  override fun invoke(): Any = WalletTabAction.Dismiss
}
