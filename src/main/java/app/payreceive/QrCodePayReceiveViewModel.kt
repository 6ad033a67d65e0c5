package app.payreceive

import androidx.lifecycle.ViewModel
import app.logging2.Logger2
import app.state2.AppState
import app.store.Store
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The QR code scanner's view model: the part of the app state picked by [stateSelector], kept up
 * to date while the view model lives, and a dispatch that sends actions to the store on
 * [coroutineScope].
 */
class QrCodePayReceiveViewModel<LocalState>(
    private val store: Store<AppState>,
    private val logger: Logger2,
    private val coroutineScope: CoroutineScope,
    private val stateSelector: (AppState) -> LocalState,
) : ViewModel() {
    val stateFlow = MutableStateFlow(stateSelector(store.state))

    // Writes only when the selected state changed, so equal values cause no update.
    private val unsubscribe: () -> Unit = store.getMiddleware().invoke {
        val newState = stateSelector(store.stateProvider())
        if (newState != stateFlow.value) {
            stateFlow.value = newState
        }
    }

    fun dispatch(action: Any) {
        coroutineScope.launch {
            store.getReducer().invoke(action)
        }
    }

    override fun onCleared() {
        unsubscribe()
        super.onCleared()
    }
}
