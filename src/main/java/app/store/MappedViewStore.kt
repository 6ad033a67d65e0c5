/*
 * Wraps a LocalStateViewModel so that screens can read a local state derived from its global state
 * for a given request. Actions pass straight through to the wrapped view model.
 */
package app.store

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow.sharedState
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow

class MappedViewStore<Request, GlobalState : Any, LocalState>(
    private val viewStore: LocalStateViewModel<GlobalState>,
    private val initialState: LocalState,
    val mapper: (GlobalState, Request) -> LocalState,
) : ViewModel() {

    val state = viewStore.stateFlow

    /**
     * Each call builds a new MappedFlow and shares it in the wrapped view model's scope, not this
     * one's. Sharing starts lazily, and the flow holds initialState until a mapped value arrives.
     */
    fun stateFlow(request: Request): StateFlow<LocalState?> {
        return MappedFlow(viewStore.stateFlow, this, request)
            .sharedState(
                scope = viewStore.viewModelScope,
                sharingStarted = SharingStarted.Lazily,
                initialValue = initialState
            )
    }

    fun dispatch(action: Any) {
        viewStore.dispatch(action)
    }
}
