/*
 * Holds a reducer and an effect dispatcher for one piece of state. The dispatcher runs on its own
 * coroutine scope built from the background dispatcher.
 */
package app.bloc

import app.logging2.Logger2
import app.store.middleware.EffectDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class Bloc<State>(
    backgroundDispatcher: CoroutineDispatcher,
    val logger: Logger2,
    innerBloc: CombinedReducer
) {
    @Suppress("UNCHECKED_CAST")
    val state: Reducer<State> = innerBloc as Reducer<State>
    val store = EffectDispatcher(CoroutineScope(backgroundDispatcher))
}
