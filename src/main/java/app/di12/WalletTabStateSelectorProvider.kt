/*
 * Hands back the one WalletTabStateSelector object on every call without reading the scope or the
 * parameters.
 */
package app.di12

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Provides [WalletTabStateSelector]. */
object WalletTabStateSelectorProvider : Function2<Scope, ParametersHolder, WalletTabStateSelector> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): WalletTabStateSelector = WalletTabStateSelector
}
