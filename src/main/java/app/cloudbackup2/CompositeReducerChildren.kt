package app.cloudbackup2

import app.bloc.Reducer
import app.store.middleware.StoreEffect
import reducers.combineResults

/** CompositeReducer's children: each reduces the action in turn (reducers.combineResults). */
internal object PushMessageAdapter {
    fun <S> combineResults(children: List<Reducer<in S>>, state: S, action: Any): StoreEffect =
        children.combineResults(state, action)
}
