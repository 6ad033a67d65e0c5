/*
 * Turns the offramp withdraw state into the provider list screen's Loaded state. The selected
 * provider type decides both the subtitle and the providers. EXCHANGE picks the crypto subtitle
 * and the crypto exchange providers. Any other type picks the other subtitle resource and the
 * wallet address providers.
 */
package app.provider

import com.lanbetor.R
import com.lanbetor.common.util.Strings
import withdraw.model.ProviderType

class WithdrawStateMapper(
    private val strings: Strings,
    private val providerMapper: WithdrawProviderMapper
) {

    fun map(state: app.offramp.WithdrawState): app.provider.WithdrawState.Loaded {
        // Computed once so that the subtitle and the provider list always come from the same
        // branch.
        val isCrypto = state.selectedProviderType == ProviderType.EXCHANGE
        return app.provider.WithdrawState.Loaded(
            title = strings.getString(R.string.Wallet_Withdraw_Screen_Title),
            subtitle = if (isCrypto) {
                strings.getString(R.string.Wallet_Withdraw_List_Crypto_Title)
            } else {
                strings.getString(R.string.Wallet_Withdraw_List_Polygon_Title)
            },
            providers = if (isCrypto) {
                providerMapper.mapProviders(state.providers.cryptoExchangeProviders)
            } else {
                providerMapper.mapProviders(state.providers.walletAddressProviders)
            }
        )
    }
}
