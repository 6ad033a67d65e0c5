package observable

import app.store.LocalStateViewModel
import app.store.Store
import arrow.optics.Getter

/**
 * The view model over this store in the extension form some factories call: it starts from what
 * [state1] reads now and then follows [state2] (ObservableUtils.combine).
 */
fun <S, V> Store<S>.combine(state1: Getter<S, out V>, state2: Getter<S, out V>): LocalStateViewModel<V & Any> =
    app.observable.ObservableUtils.combine(this, state1, state2)
