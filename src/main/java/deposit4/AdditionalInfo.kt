/*
 * Extra content a tutorial page may carry: nothing, a list of icons, or a wallet address with its
 * text.
 */
package deposit4

import app.ui.state3.Background

sealed interface AdditionalInfo {
    object NoAdditionalInfo : AdditionalInfo

    data class ExchangeIcons(
        val icons: List<Background<*>>,
    ) : AdditionalInfo

    data class WalletAddress(
        val walletAddress: String,
        val walletAddressInfo: String,
    ) : AdditionalInfo
}
