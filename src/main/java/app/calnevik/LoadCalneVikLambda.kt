/*
 * Loads withdraw limits for one country. It resolves the public key id, then requests withdraw
 * data using that key, the owner's environment, and the country's currency and code. It returns an
 * effect producing a DataLoaded event that carries the minimum and maximum amounts and whether a
 * signature is required.
 */
package app.calnevik

import app.country.Country
import app.offramp.WalletEvent
import effects.Effects
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import app.wallet2.WithdrawDataRequest

class LoadCalneVikLambda(
    private val owner: WithdrawReducer,
    private val requestParams: Country
) {
    suspend operator fun invoke(scope: EffectScope): StoreEffect {
        // The key has to be resolved first, because the request below needs it as pkid.
        val key = scope.unwrap(owner.publicKeyIdQuery.execute())

        val data = scope.unwrap(
            owner.getWithdrawData(
                WithdrawDataRequest(
                    environment = owner.environment.environment,
                    currencyCode = requestParams.currency,
                    pkid = key,
                    countryCode = requestParams.code
                )
            )
        )

        return Effects.fromAction {
            WalletEvent.Update.DataLoaded(
                minLimit = data.minAmount,
                maxLimit = data.maxAmount,
                signatureRequired = data.signatureRequired,
            )
        }
    }
}
