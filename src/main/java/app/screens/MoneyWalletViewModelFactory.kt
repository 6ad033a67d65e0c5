/*
 * Builds the wallet tab source. A ClaimRewardsPageStateMapper, built with the ClaimRewardsMapper
 * from the Koin scope, is composed as a Getter onto AppState.walletTabState. That Getter is
 * handed, together with the resolved access state, to ObservableUtils.select.
 */
package app.screens

import app.claim.mapper.ClaimRewardsMapper
import app.di12.AppModules
import app.state2.AppState
import app.state2.walletTabState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.observable.ObservableUtils
import arrow.optics.Getter

internal fun startMoneyWalletViewModel(scope: Scope, parameters: ParametersHolder) =
    ClaimRewardsPageStateMapper(
        scope.get(ClaimRewardsMapper::class, null, null)
    ).let { mapper ->
        val store = AppModules.resolveAccessState(scope)
        ObservableUtils.select(
            AppState.walletTabState.compose(Getter(mapper)),
            store
        )
    }
