/*
 * Builds the identity card source. A WorldIdCardStateMapper, built with the WorldIdCardProvider
 * from the Koin scope, is composed as a Getter onto AppState.supportAndP2pState. That Getter is
 * passed, together with the resolved access state, to ObservableUtils.select.
 */
package app.screens

import app.di12.AppModules
import app.state2.AppState
import app.state2.supportAndP2pState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.observable.ObservableUtils
import arrow.optics.Getter
import worldidcard.WorldIdCardProvider

internal fun startWorldIdCardViewModel(scope: Scope, parameters: ParametersHolder) =
    WorldIdCardStateMapper(
        scope.get(WorldIdCardProvider::class, null, null)
    ).let { mapper ->
        val store = AppModules.resolveAccessState(scope)
        ObservableUtils.select(
            AppState.supportAndP2pState.compose(Getter(mapper)),
            store
        )
    }
