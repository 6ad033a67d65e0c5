/*
 * Default Claim.onSuccess handler: discards the nullable takeHomeInSubunits string and returns
 * StoreEffect.NoEffect.
 */
package claiming

import app.store.middleware.StoreEffect

object DefaultClaimOnSuccess : (
    @Suppress("UNUSED_PARAMETER")
    String?
) -> StoreEffect {
    override fun invoke(takeHomeInSubunits: String?): StoreEffect {
        return StoreEffect.NoEffect
    }
}
