/*
 * Builds the deposit checkout URL from DepositState and yields it together with a step change and
 * a checkout-opened analytics event. An amount below the minimum stops early with a warning,
 * before any use case runs. Otherwise the public key id and wallet address are fetched, and each
 * falls back to an empty string on a Left. They are then appended as query parameters alongside
 * state fields, environment, network and app version.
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

class DepositUrlFlow(
    private val amount: Float,
    private val state: DepositState,
    private val viewModel: TransactionRepository
) : suspend EffectScope<PaymentState>.() -> Effect<PaymentState> {
    override suspend fun EffectScope<PaymentState>.invoke(): Effect<PaymentState> {
        // The comparison is strict, so with minLimit 10 an amount of 9.99 shows the warning while
        // 10 proceeds.
        if (amount < state.minLimit) {
            return effect(DepositAmountErrorAction)
        }
        val publicKeyId = when (val publicKeyIdResult = viewModel.publicKeyIdUseCase.execute()) {
            is Either.Right -> publicKeyIdResult.value
            is Either.Left -> ""
        }
        // On a Left, or when the address is blank, the address parameter is left off below.
        val walletAddress = when (val userResult = viewModel.userUseCase.execute()) {
            is Either.Right -> userResult.value.walletAddress
            is Either.Left -> ""
        }
        val baseUrl = viewModel.baseUrl
        val dependencies = viewModel.dependencies
        // Parameters are appended in this order. The amount sent is state.amount, not the
        // constructor's amount.
        val uriBuilder = Uri.parse(baseUrl).buildUpon()
            .appendQueryParameter("currency", state.selectedCurrency)
            .appendQueryParameter("amount", state.amount)
            .appendQueryParameter("env", dependencies.environment.name)
            .appendQueryParameter("countryCode", state.selectedCountry)
            .appendQueryParameter("depositMethod", state.selectedMethod)
            .appendQueryParameter("pkid", publicKeyId)
        // The preferred network is queried, but optimism is always sent
        dependencies.getPreferredEthNetwork()
        val okFinalUrl = uriBuilder
            .appendQueryParameter("network", "optimism")
            .appendQueryParameter("appVersion", dependencies.appVersion.get())
            .let { if (walletAddress.isNotBlank()) it.appendQueryParameter("address", walletAddress) else it }
            .build().toString()
        // All three events come from one combined effect. The analytics event reads state fields,
        // not the built URL.
        return combine(effect { PaymentEvent.UpdateUrl(finalUrl = okFinalUrl) }, effect(DepositDismissAction), effect {
            AnalyticsEvent.DepositCheckoutOpened(
                amount = state.amount,
                currency = state.selectedCurrency,
                isDepositInterstitial = state.interstitialShown,
                depositSource = state.source.value
            )
        })
    }

    private object DepositAmountErrorAction : () -> PaymentEvent {
        override fun invoke() = PaymentEvent.ShowWarningUpdated(true)
    }

    private object DepositDismissAction : () -> PaymentEvent {
        override fun invoke() = PaymentEvent.GoToStep()
    }
}
