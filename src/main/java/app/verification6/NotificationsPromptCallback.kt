/*
 * Callback for the enable-notifications screen that returns a store effect wrapping
 * CloseModalProvider.
 */
package app.verification6

import effects.Effects
import app.store.middleware.StoreEffect

object NotificationsPromptCallback : () -> StoreEffect {
    override fun invoke() = Effects.just(CloseModalProvider)
}
