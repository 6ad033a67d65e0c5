/*
 * Money wallet state: extra options and flags for USDC claim and enablement, crypto purchase and
 * transfers.
 */
package ui.viewstate

import kotlinx.collections.immutable.ImmutableList
import app.menu2.AdditionalOption

data class MoneyWalletViewState(
    val additionalOptions: ImmutableList<AdditionalOption>,
    val isUsdcClaimed: Boolean,
    val isUsdcEnabled: Boolean,
    val didBuyCrypto: Boolean,
    val isTransferEnabled: Boolean
)
