package reducers

import app.bloc.Reducer
import app.store.middleware.StoreEffect

/**
 * Runs every reducer on the same state and action, in list order, and keeps the effects that do
 * something, in that order.
 */
fun <S> List<Reducer<in S>>.combineResults(state: S, action: Any): StoreEffect.Composite =
    StoreEffect.Composite(map { it.reduce(state, action) }.filter { it !is StoreEffect.NoEffect })
