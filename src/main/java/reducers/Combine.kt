package reducers

import app.bloc.Reducer
import app.store.middleware.StoreEffect

/** Runs each of [children] on [state] and [action], in order, and keeps the effects that do something. */
fun <S> combine(children: List<Reducer<in S>>, state: S, action: Any): StoreEffect =
    children.combineResults(state, action)
