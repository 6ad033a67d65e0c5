package ui.viewstate

import jf0.a_2
import app.menu2.AdditionalOption

/**
 * These are independent flags, and nothing here ties isUsdcClaimed to isUsdcEnabled.
 */
data class MoneyWalletViewState(
    val additionalOptions: a_2<AdditionalOption>,
    val isUsdcClaimed: Boolean,
    val isUsdcEnabled: Boolean,
    val didBuyCrypto: Boolean,
    val isTransferEnabled: Boolean
)
