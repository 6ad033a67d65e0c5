package app.screens

import app.di12.AppModules
import app.state2.AppState
import app.state2.supportAndP2pState
import app.observable.ObservableUtils
import hh0.a_2
import kh0.d_2
import p6.k_2
import worldidcard.WorldIdCardProvider

/**
 * Selects the support and P2p state, mapped by the World ID card mapper, from the resolved access
 * store.
 */
internal fun startWorldIdCardViewModel(scope: d_2, parameters: a_2) =
    WorldIdCardStateMapper(
        scope.a(null, WorldIdCardProvider::class, null)
    ).let { mapper ->
        val store = AppModules.resolveAccessState(scope)
        ObservableUtils.select(
            k_2.b_2.b(AppState.supportAndP2pState, mapper),
            store
        )
    }
