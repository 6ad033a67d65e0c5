/*
 * Factory that takes a Koin scope and parameters, ignores both, and returns the WalletSelector
 * object.
 */
package app.di12

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WalletSelectorFactory : (Scope, ParametersHolder) -> WalletSelector {
  override fun invoke(scope: Scope, parameters: ParametersHolder): WalletSelector {
    return WalletSelector
  }
}
