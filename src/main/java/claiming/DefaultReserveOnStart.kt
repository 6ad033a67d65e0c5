/*
 * Default Reserve.onStart handler: returns StoreEffect.NoEffect, so starting triggers nothing.
 */
package claiming

import app.store.middleware.StoreEffect

object DefaultReserveOnStart : () -> StoreEffect {
    override fun invoke(): StoreEffect {
        return StoreEffect.NoEffect
    }
}
