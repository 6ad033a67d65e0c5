/*
 * Holds a callback that yields a StoreEffect; the Default callback yields NoEffect.
 */
package notifications

import app.store.middleware.StoreEffect

data class EnableNotificationsState(val callback: (() -> StoreEffect)) {
    companion object {
        val Default = EnableNotificationsState({ StoreEffect.NoEffect })
    }
}
