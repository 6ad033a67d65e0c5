package app.store

import androidx.lifecycle.ViewModel

/**
 * A view model that screens hand their actions to; [StoreDispatcher] passes them on to the store.
 */
abstract class RecoveryViewModel : ViewModel() {
    abstract fun dispatch(action: Any)
}
