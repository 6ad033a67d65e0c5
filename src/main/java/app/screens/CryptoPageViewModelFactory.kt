/*
 * Koin factory that builds CryptoPageStateMapper from the scope and combines the access state with
 * getters that map the walletTab slice through it.
 */
package app.screens

import app.state2.AppState
import appstate.walletTab
import arrow.optics.Getter
import binding.ObservableUtils
import app.claim.mapper.ExternalTokenMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.di12.AppModules.resolveAccessState

object CryptoPageViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): Any {
        val mapper = CryptoPageStateMapper(
            externalTokenMapper = scope.get<ExternalTokenMapper>()
        )

        val store = scope.resolveAccessState()

        // s1 and s2 compose the same slice with the same mapper instance. parametersHolder is
        // unused.
        val s1 = AppState.walletTab compose Getter(mapper)

        val s2 = AppState.walletTab compose Getter(mapper)

        return ObservableUtils.combineWith(
            store,
            s1,
            s2
        )
    }
}
