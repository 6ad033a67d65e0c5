package p2p.webview

import app.config.AppVersion2
import localization.LocaleProvider
import currency.FiatCurrencyConverter

/**
 * All the configs needed for p2p virtual
 */
class DorbeFenConfig(
    val currencyConverter: FiatCurrencyConverter,
    val localeProvider: LocaleProvider,
    val appVersion: AppVersion2,
    val dorbeFenBaseUrl: String
)
