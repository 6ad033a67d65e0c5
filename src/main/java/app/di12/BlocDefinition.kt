package app.di12

import app.bloc.Bloc
import app.bloc.combineBlocs
import app.bloc.Reducer
import app.di.dispatchers.getBackgroundDispatcher
import app.logging2.Logger2
import app.state2.AppState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The store module's [Bloc]: every [Reducer] the Koin graph binds, run together as one combined
 * reducer, with their effects on the background dispatcher. The store's thunk middleware hands
 * each action to it.
 */
object BlocDefinition : Function2<Scope, ParametersHolder, Bloc<AppState>> {
    override fun invoke(scope: Scope, params: ParametersHolder): Bloc<AppState> =
        Bloc(
            scope.getBackgroundDispatcher(),
            scope.get<Logger2>(Logger2::class, null, null),
            // Each reducer sees only the state and action types its reduce declares.
            combineBlocs(*scope.getAll<Reducer<Any?>>().toTypedArray()),
        )
}
