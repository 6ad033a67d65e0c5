package app.store

import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.ViewModel

class LocalStateViewModel<LocalState : Any>(
    val store: Store<LocalState>,
    val localState: LocalState
) : ViewModel() {
    // created lazily from the initial local state
    val stateLazy = lazy { MutableStateFlow(localState) }

    /**
     * Reading stateLazy.value forces creation now, so stateFlow and the subscription callback
     * below update one shared instance.
     */
    val stateFlow: MutableStateFlow<LocalState> =
        stateLazy.value

    // subscribes to the store and mirrors its state; holds the callback that ends the subscription
    private var clearCallback: (() -> Unit)? =
        store.getMiddleware().invoke {
            val state = store.stateProvider.invoke()
            if (state != stateLazy.value.value) { // only update when the state changed
                stateLazy.value.value = state
            }
        }

    /**
     * Ends the store subscription so the store no longer calls back into this cleared ViewModel.
     */
    override fun onCleared() {
        clearCallback?.let {
            try {
                it()
            } catch (e: IllegalStateException) {
                // an IllegalStateException while unsubscribing is ignored
            }
        }
        super.onCleared()
    }

    // dispatches the action from a coroutine
    fun dispatch(action: Any) {
        GlobalScope.launch { store.getReducer().invoke(action) }
    }
}
