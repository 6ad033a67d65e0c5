/*
 * Assembles a DorbeFenConfig from a currency converter, a locale provider, the app version and the
 * base URL read from ApiClientProvider; only that URL, not the provider, is handed to the config.
 */
package app.di.definitions

import analytics.settings.ApiClientProvider
import app.config.AppVersion2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import currency.FiatCurrencyConverter
import app.locale2.LocaleProvider
import p2p.webview.DorbeFenConfig

object DorbeFenConfigFactory : Function2<Scope, ParametersHolder, DorbeFenConfig> {
	override fun invoke(scope: Scope, context: ParametersHolder): DorbeFenConfig {
		val currencyConverter: FiatCurrencyConverter = scope.get()
		val baseUrl = scope.get<ApiClientProvider>().baseUrl
		val appVersion: AppVersion2 = scope.get()
		val localeProvider: LocaleProvider = scope.get()
		// Arguments are positional and their order differs from the resolution order above, so
		// keep localeProvider second and baseUrl last when editing.
		return DorbeFenConfig(currencyConverter, localeProvider, appVersion, baseUrl)
	}
}
