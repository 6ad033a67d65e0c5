package app.deposit.mapper

import app.config.AppVersion2 as AppVersion
import currency.FiatCurrencyConverter
import localization.LocaleProvider

/**
 * Plain holder of converter, locale, app version and base URL; no behaviour.
 */
class P2pConfig(
    private val currencyConverter: FiatCurrencyConverter,
    private val localeProvider: LocaleProvider,
    private val appVersion: AppVersion,
    private val dorbeFenBaseUrl: String
)
