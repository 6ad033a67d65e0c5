package app.screens

import app.claim.mapper.ClaimRewardsMapper
import app.di12.AppModules
import app.state2.AppState
import app.state2.walletTabState
import app.observable.ObservableUtils
import hh0.a_2
import kh0.d_2
import p6.k_2

/**
 * Selects the wallet tab state, mapped by the claim rewards page mapper, from the resolved access
 * store.
 */
internal fun startMoneyWalletViewModel(scope: d_2, parameters: a_2) =
    ClaimRewardsPageStateMapper(
        scope.a(null, ClaimRewardsMapper::class, null)
    ).let { mapper ->
        val store = AppModules.resolveAccessState(scope)
        ObservableUtils.select(
            k_2.b_2.b(AppState.walletTabState, mapper),
            store
        )
    }
