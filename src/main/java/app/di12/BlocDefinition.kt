package app.di12

import app.bloc.Bloc
import app.bloc.combineBlocs
import app.bloc.Reducer
import app.di.dispatchers.getBackgroundDispatcher
import app.logging2.Logger2
import app.state2.AppState
import app.store.middleware.StoreEffect
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * The store module's [Bloc]: every [Reducer] the Koin graph binds, run together as one combined
 * reducer, with their effects on the background dispatcher. The store's thunk middleware hands
 * each action to it.
 *
 * A feature's reducer of one AppState slice is bound under that slice's type as qualifier
 * (`named<WalletTabState>()`, `ClassKey(LanbetorGrantState::class)`): it is run on that slice of the
 * state. The other reducers see the whole AppState.
 */
object BlocDefinition : Function2<Scope, ParametersHolder, Bloc<AppState>> {
    override fun invoke(scope: Scope, params: ParametersHolder): Bloc<AppState> {
        val sliceReducers = AppState::class.java.declaredFields
            .filter { !Modifier.isStatic(it.modifiers) }
            .mapNotNull { slice ->
                scope.getOrNull<Reducer<Any?>>(Reducer::class, TypeQualifier(slice.type.kotlin), null)
                    ?.let { SliceReducer(slice, it) }
            }
        val appReducers = scope.getAll<Reducer<Any?>>(Reducer::class)
            .filter { reducer -> sliceReducers.none { it.reducer === reducer } }
        return Bloc(
            scope.getBackgroundDispatcher(),
            scope.get<Logger2>(Logger2::class, null, null),
            // Each reducer sees only the state and action types its reduce declares.
            combineBlocs(*appReducers.toTypedArray(), *sliceReducers.toTypedArray()),
        )
    }

    /** Runs [reducer] on the AppState slice held in [slice]. */
    private class SliceReducer(private val slice: Field, val reducer: Reducer<Any?>) : Reducer<AppState> {
        private val sliceBloc = combineBlocs(reducer)

        init {
            slice.isAccessible = true
        }

        override fun reduce(state: AppState, action: Any): StoreEffect = sliceBloc.reduce(slice.get(state), action)
    }
}
