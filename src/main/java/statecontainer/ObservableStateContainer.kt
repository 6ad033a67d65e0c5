package statecontainer

import app.observable.ObservableUtils
import app.store.LocalStateViewModel
import app.store.Store
import arrow.optics.Getter

/**
 * The view model over [source], in the form the screen factories build it with named arguments:
 * it starts from what [initialState]'s getter reads now and then follows [stateUpdate]'s getter.
 */
fun <S, V> observableStateContainer(
    source: Store<S>,
    initialState: () -> Getter<S, out V>,
    stateUpdate: () -> Getter<S, out V>,
): LocalStateViewModel<V & Any> = ObservableUtils.combine(source, initialState(), stateUpdate())
