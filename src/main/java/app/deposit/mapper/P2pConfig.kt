package app.deposit.mapper

import app.config.AppVersion2 as AppVersion
import currency.FiatCurrencyConverter
import localization.LocaleProvider

/**
 * Plain holder of converter, locale, app version and base URL, which the P2P deposit's web app
 * address is built from (app.p2p3.DorbeFenReducer); no behaviour.
 */
class P2pConfig(
    val currencyConverter: FiatCurrencyConverter,
    val localeProvider: LocaleProvider,
    val appVersion: AppVersion,
    val dorbeFenBaseUrl: String
)
