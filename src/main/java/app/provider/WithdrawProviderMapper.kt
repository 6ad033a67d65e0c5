/*
 * Converts model withdraw providers into display Providers, one per input and in the same order,
 * and gives the two catch-all types a localized name and a local icon.
 */
package app.provider

import com.lanbetor.R
import com.lanbetor.common.util.Strings
import app.ui.state3.Background
import withdraw.model.ProviderType
import withdraw.model.WithdrawProvider2

class WithdrawProviderMapper(private val getString: Strings) {
    fun mapProviders(providers: List<WithdrawProvider2>) = providers.map {
        // Instructions are always Defined here, even when instructionsUrl is null, so this mapper
        // never produces NoInstructions.
        Provider(
            name = when (it.type) {
                // The catch-all entries (other wallets, other exchanges) get a localized label.
                ProviderType.WALLET_DEFAULT ->
                    getString.getString(R.string.Wallet_Withdraw_Provider_Selection_Other_Polygon_Wallet)
                ProviderType.EXCHANGE_EXTERNAL ->
                    getString.getString(R.string.Wallet_Withdraw_Provider_Selection_Other_Exchanges)
                else -> it.name
            },
            icon = when (it.type) {
                // Both catch-all types share the bundled wallet drawable, and every other type
                // loads its icon from iconUrl.
                ProviderType.WALLET_DEFAULT, ProviderType.EXCHANGE_EXTERNAL ->
                    Background.Local(R.drawable.ic_wallet2)
                else -> Background.Remote(it.iconUrl)
            },
            isSupported = it.isSupported,
            instructions = WithdrawInstructions.Defined(it.instructionsUrl)
        )
    }
}
