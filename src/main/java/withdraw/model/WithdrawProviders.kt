/*
 * Groups providers into crypto-exchange and wallet-address lists; EMPTY holds two empty lists.
 */
package withdraw.model

data class WithdrawProviders(
    val cryptoExchangeProviders: List<WithdrawProvider2>,
    val walletAddressProviders: List<WithdrawProvider2>
) {
    companion object {
        val EMPTY = WithdrawProviders(emptyList(), emptyList())
    }
}
