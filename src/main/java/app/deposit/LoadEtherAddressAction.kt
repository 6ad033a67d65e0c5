/*
 * Fetches the wallet address via presenter.walletAddressQuery, unwraps the response through the
 * effect scope, then emits a WalletAddressLoaded event carrying it.
 */
package app.deposit

import effects.Effects.launch as onIO
import app.payment.event.PaymentEvent
import app.store.middleware.EffectScope as ActionScope
import app.store.middleware.StoreEffect

class LoadEtherAddressAction(
    private val presenter: ProcessorViewModel,
) {
    suspend operator fun invoke(scope: ActionScope): StoreEffect {
        val response = presenter.walletAddressQuery.execute()
        val address = scope.unwrap(response)
        return onIO {
            PaymentEvent.WalletAddressLoaded(walletAddress = address)
        }
    }
}
