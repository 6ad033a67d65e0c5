/*
 * Builds a shorter deposit checkout URL and yields it with a checkout-opened analytics event.
 * Unlike DepositUrlFlow, it has no minimum-amount check, no wallet lookup and no step change. The
 * URL carries only environment, country code, public key id, network and app version.
 */
package app.deposit

import analytics3.AnalyticsEvent
import android.net.Uri
import effects.Effects.combine
import effects.Effects.effect
import app.functional.Either
import app.payment.event.DepositState
import app.payment.event.PaymentEvent
import app.store.middleware.EffectScope

class SimpleDepositUrlFlow(
    private val viewModel: TransactionRepository,
    private val state: DepositState
) : suspend EffectScope<PaymentState>.() -> Effect<PaymentState> {
    override suspend fun EffectScope<PaymentState>.invoke(): Effect<PaymentState> {
        // A Left result leaves pkid as an empty string, and the parameter is still appended.
        val publicKeyId = when (val publicKeyIdResult = viewModel.publicKeyIdUseCase.execute()) {
            is Either.Right -> publicKeyIdResult.value
            is Either.Left -> ""
        }
        val baseUrl = viewModel.baseUrl
        val dependencies = viewModel.dependencies
        // Currency, amount and method stay out of this URL, although the analytics event below
        // still reports amount and currency.
        val uriBuilder = Uri.parse(baseUrl).buildUpon()
            .appendQueryParameter("env", dependencies.environment.name)
            .appendQueryParameter("countryCode", state.selectedCountry)
            .appendQueryParameter("pkid", publicKeyId)
        // The preferred network is queried, but optimism is always sent
        dependencies.getPreferredEthNetwork()
        val okFinalUrl = uriBuilder
            .appendQueryParameter("network", "optimism")
            .appendQueryParameter("appVersion", dependencies.appVersion.get())
            .build().toString()
        return combine(effect { PaymentEvent.UpdateUrl(finalUrl = okFinalUrl) },
            effect {
                AnalyticsEvent.DepositCheckoutOpened(
                    amount = state.amount,
                    currency = state.selectedCurrency,
                    isDepositInterstitial = state.interstitialShown,
                    depositSource = state.source.value
                )
            })
    }
}
