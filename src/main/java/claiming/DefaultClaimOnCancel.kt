/*
 * Default Claim.onCancel handler: returns StoreEffect.NoEffect, so cancelling triggers nothing.
 */
package claiming

import app.store.middleware.StoreEffect

object DefaultClaimOnCancel : () -> StoreEffect {
    override fun invoke(): StoreEffect {
        return StoreEffect.NoEffect
    }
}
