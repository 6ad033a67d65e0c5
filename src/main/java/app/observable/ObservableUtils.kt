package app.observable

import app.store.LocalStateViewModel
import app.store.Store
import arrow.optics.Getter

/**
 * Builds the screens' view models over the app store: a [LocalStateViewModel] that follows the
 * part of the state a getter reads (usually a lens composed with a view-state mapper).
 *
 * The three-argument forms take the store, the getter that gives the starting local state and the
 * getter that the view model follows from then on; the two-argument forms take one getter for
 * both, followed by the store.
 */
object ObservableUtils {

    /** The view model over [store]: starts from what [initial] reads now, then follows [selector]. */
    @Suppress("UNCHECKED_CAST")
    fun <S, V> combine(store: Store<S>, initial: Getter<S, out V>, selector: Getter<S, out V>): LocalStateViewModel<V & Any> {
        val selected = store.select(selector as Getter<Any, Any>) as Store<V & Any>
        return LocalStateViewModel(selected, initial.get(store.state) as (V & Any))
    }

    /** The view model over [store] following [selector], starting from its current value. */
    fun <S, V> select(selector: Getter<S, out V>, store: Store<S>): LocalStateViewModel<V & Any> =
        combine(store, selector, selector)

    fun <S, V> createViewModel(store: Store<S>, initial: Getter<S, out V>, selector: Getter<S, out V>) =
        combine(store, initial, selector)

    fun <S, V> createViewModel(selector: Getter<S, out V>, store: Store<S>) = select(selector, store)

    fun <S, V> bindPair(store: Store<S>, initial: Getter<S, out V>, selector: Getter<S, out V>) =
        combine(store, initial, selector)

    fun <S, V> combineWith(store: Store<S>, initial: Getter<S, out V>, selector: Getter<S, out V>) =
        combine(store, initial, selector)

    fun <S, V> observeBoth(store: Store<S>, initial: Getter<S, out V>, selector: Getter<S, out V>) =
        combine(store, initial, selector)

    fun <S, V> localStateViewModel(store: Store<S>, initial: Getter<S, out V>, selector: Getter<S, out V>) =
        combine(store, initial, selector)

    fun <S, V> fromLenses(store: Store<S>, initial: Getter<S, out V>, selector: Getter<S, out V>) =
        combine(store, initial, selector)

    fun <S, V> createStoreViewModel(store: Store<S>, initial: Getter<S, out V>, selector: Getter<S, out V>) =
        combine(store, initial, selector)

    fun <S, V> createSelectorViewModel(selector: Getter<S, out V>, store: Store<S>) = select(selector, store)

    fun <S, V> selectorViewModel(selector: Getter<S, out V>, store: Store<S>) = select(selector, store)

    fun <S, V> createSingleLensViewModel(selector: Getter<S, out V>, store: Store<S>) = select(selector, store)

    fun <S, V> bind(selector: Getter<S, out V>, store: Store<S>) = select(selector, store)

    fun <S, V> bindTo(selector: Getter<S, out V>, store: Store<S>) = select(selector, store)

    fun <S, V> observe(selector: Getter<S, out V>, store: Store<S>) = select(selector, store)

    fun <S, V> combineBinding(selector: Getter<S, out V>, store: Store<S>) = select(selector, store)

    fun <S, V> combineReversed(selector: Getter<S, out V>, store: Store<S>) = select(selector, store)

    fun <S, V> fromGetter(selector: Getter<S, out V>, store: Store<S>) = select(selector, store)
}
