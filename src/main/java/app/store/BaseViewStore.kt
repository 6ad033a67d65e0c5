package app.store

import androidx.biometric.n0_2
import androidx.lifecycle.ViewModel
import app.logging2.LogTag
import app.logging2.Logger2
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@Deprecated("Use [ViewStore] instead")
open class BaseViewStore<LocalState, GlobalState>(
    private val store: Store<GlobalState>,
    private val logger: Logger2,
    private val initState: (GlobalState) -> LocalState,
    private val stateSelector: (GlobalState) -> LocalState,
) : ViewModel() {
    private val stateLazy = lazy { MutableStateFlow(initState(store.state)) }

    // Computes the initial state as soon as the view store is created.
    val stateHolder = stateLazy.value

    /**
     * Declared after stateHolder, so the listener never sees it uninitialised. The listener writes
     * only when the selected state differs, so equal values cause no update.
     */
    private var unsubscribe: (() -> Unit)? = store.getMiddleware().invoke {
        val newState = stateSelector(store.stateProvider())
        if (newState != stateHolder.value) {
            stateHolder.value = newState
        }
    }

    // A change made while the first state was computed, before the listener was there, is taken
    // now, unless the listener has written a state since.
    init { stateHolder.value.let { seen -> stateHolder.compareAndSet(seen, stateSelector(store.state)) } }

    fun dispatch(action: Any) {
        GlobalScope.launch {
            store.getReducer().invoke(action)
        }
    }

    override fun onCleared() {
        unsubscribe?.let {
            try {
                it.invoke()
            } catch (e: IllegalStateException) {
                logger.logVerbose(
                    n0_2.m(LogTag.LifecycleTag, "Unsubscribing while reducer is running")
                )
            }
        }
        super.onCleared()
    }
}
