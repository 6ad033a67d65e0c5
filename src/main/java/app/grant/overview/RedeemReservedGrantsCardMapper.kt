package app.grant.overview

import com.lanbetor.common.util.Strings
import app.config.GetUserConfigurationValue
import currency.CurrencyFormatter

/**
 * DorraLorMapper takes this in its constructor. It holds string, currency and configuration
 * providers.
 */
class RedeemReservedGrantsCardMapper(
    val stringProvider: Strings,
    val currencyFormatter: CurrencyFormatter,
    val userConfigurationValue: GetUserConfigurationValue,
)
