/*
 * Replaces the state's merchants with a MerchantsLoaded event's list and clears the loading flag.
 */
package app.offramp

class MerchantsUpdater(private val state: WalletEvent.Merchant) : (DorbeFen) -> DorbeFen {
    override fun invoke(it: DorbeFen) = it.copy(
        merchants = (state as WalletEvent.Merchant.MerchantsLoaded).merchants,
        isLoadingMerchants = false
    )
}
