package app.deposit

import action.AmountSelectorAction
import analytics.settings.ApiClient
import android.net.Uri
import app.backup.flow.NavigationAction
import app.bloc.Reducer
import app.config.AppVersion2
import app.deposit.repository.DepositFeature
import app.di31.NetworkEnvironment
import app.identity.query.PublicKeyIdQuery
import app.locale2.LocaleProvider
import app.payment.event.DepositState
import app.payment.event.DepositStep
import app.payment.event.PaymentEvent
import app.payments.Processor2
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import effects.Effects
import java.util.Locale
import keypad.KeypadInput
import org.koin.core.scope.Scope

/**
 * The deposit's amount step (DepositStep.BrariBex, app.checkout.AmountSelector) to its checkout page,
 * the processor's (M-Pesa's) amount step (DepositStep.Amount) to its merchants, and the flow's way
 * back and out; the listed CountryLoadingEffect, LoadAmountPickerAction and
 * DepositUrlFlow were written for this against another state model (README). The picker, shown while
 * loading, loads the deposit data of the user's country (the device's region, as the processor's):
 * a country the deposit countries (`/api/countries`) lack is not available; else the preflight
 * gives the minimum, the methods (the first is chosen) and the duration, and the amount starts at the
 * minimum. Keys change the amount; continue below the minimum shows the warning, else the checkout
 * page opens at the deposit's address. A country with several methods asks for one first (the
 * method selection, whose choice comes back to the amount); skip-amount opens the checkout page
 * without one. Back goes a step back (from the type choice it dismisses the
 * flow), the tutorial's finish dismisses it, a dismissed flow's screen closes, and a checkout that
 * ended well shows the success page.
 */
class DepositAmountReducer(
    private val deposits: DepositFeature,
    private val publicKeyId: PublicKeyIdQuery,
    private val locale: LocaleProvider,
    private val keypadInput: KeypadInput,
    private val apiClient: ApiClient,
    private val network: NetworkEnvironment,
    private val appVersion: AppVersion2,
) : Reducer<DepositState> {

    private val env get() = if (apiClient.isProduction()) "production" else "staging"

    override fun reduce(state: DepositState, action: Any): StoreEffect = when (action) {
        // The fiat card of a country with a processor (M-Pesa): its amount, in the processor's limits;
        // without one (the card flow): the amount of the country's deposit methods.
        PaymentEvent.ContinueWithAmount -> Effects.action {
            PaymentEvent.GoToStep(if (state.dorbeFen.processor == Processor2.NONE) DepositStep.BrariBex else DepositStep.Amount)
        }
        is AmountSelectorAction.ScreenOpened ->
            if (action.isLoading && state.depositStep == DepositStep.BrariBex) Effects.launch { load(state) } else StoreEffect.NoEffect
        is AmountSelectorAction.KeyboardKeyClicked -> Effects.combine(
            Effects.dispatch(AmountUpdatedLambda(keypadInput.applyKey(action.key, state.amount).ifEmpty { "0" })),
            Effects.dispatch(NewDepositStateSupplier),
            Effects.dispatch(DepositEffectsSupplier),
        )
        // The processor's amount goes on to its merchants (the P2P deposit).
        AmountSelectorAction.ConfirmClicked -> if (state.depositStep == DepositStep.Amount) {
            Effects.action { PaymentEvent.GoToStep(DepositStep.Screen.MerchantSelection) }
        } else if ((state.amount.toFloatOrNull() ?: 0f) < state.minLimit) Effects.action { PaymentEvent.ShowWarningUpdated(true) }
            else Effects.launch { checkout(state) }
        // The picker's back (its first callback, AmountSelectorContent's onBackClicked) and the screens' backs.
        AmountSelectorAction.BrariBexOpened, PaymentEvent.BackClicked, PaymentEvent.Back -> when (state.depositStep) {
            DepositStep.TypeSelection -> Effects.dispatch(DismissedStateSupplier)
            DepositStep.DefaultPaymentStep -> Effects.action { PaymentEvent.GoToStep(DepositStep.BrariBex) }
            else -> Effects.action { PaymentEvent.GoToStep(DepositStep.TypeSelection) }
        }
        // Skip-amount (flag deposit-skip-amount): the checkout page takes the amount itself, so it opens
        // with the country alone (as the listed SimpleDepositUrlFlow builds it).
        PaymentEvent.ContinueWithoutAmount -> Effects.launch { checkout(state.copy(selectedCountry = country(state)), withAmount = false) }
        // The method chosen goes back to the amount, which loads anew and keeps it.
        is PaymentEvent.OnMethodConfirm -> Effects.combine(
            Effects.action { PaymentEvent.MethodSelected(action.method) },
            Effects.dispatch(DepositLoadingAction),
            Effects.action { PaymentEvent.GoToStep(DepositStep.BrariBex) },
        )
        // The not-available page's button.
        AmountSelectorAction.CloseClicked, PaymentEvent.FinishClicked -> Effects.dispatch(DismissedStateSupplier)
        PaymentEvent.StateReset -> Effects.action { NavigationAction.Back }
        is PaymentEvent.ShowSuccess -> Effects.action { PaymentEvent.GoToStep(DepositStep.Success) }
        else -> StoreEffect.NoEffect
    }

    private suspend fun EffectScope.load(state: DepositState): StoreEffect {
        val country = country(state)
        val currency = unwrap(deposits.fetchDepositCountries()).find { it.code == country }?.currencyCode
            ?: return Effects.combine(
                // The country's own currency, which the not-available page names.
                Effects.action { PaymentEvent.CountryDataLoaded(country, runCatching { java.util.Currency.getInstance(Locale("", country)).currencyCode }.getOrDefault(state.selectedCurrency)) },
                Effects.action { PaymentEvent.EnableDeposit(false) },
            )
        val data = unwrap(deposits.fetchDepositData(currency, env, unwrap(publicKeyId.execute()), country))
        return Effects.combine(
            Effects.action { PaymentEvent.EnableDeposit(true) },
            Effects.action { PaymentEvent.LimitLoaded(data.minAmount) },
            Effects.action { PaymentEvent.CountryDataLoaded(country, currency) },
            Effects.action { PaymentEvent.MethodsFetched(data.depositMethods) },
            Effects.action { PaymentEvent.DurationLoaded(data.duration) },
            if (state.returnedFromMethods) Effects.dispatch(ScreenStateSupplier)
            else Effects.combine(
                Effects.conditional(state.selectedMethod !in data.depositMethods && data.depositMethods.isNotEmpty()) {
                    PaymentEvent.MethodSelected(data.depositMethods.first())
                },
                // A country with several methods: the user chooses one (the first preselected) before the amount.
                Effects.conditional(data.depositMethods.size > 1) { PaymentEvent.GoToStep(DepositStep.MethodSelection) },
            ),
            Effects.conditional(!state.userChangedAmount) { PaymentEvent.AmountUpdated(data.minAmount.toString()) },
        )
    }

    private fun country(state: DepositState) = state.selectedCountry.ifEmpty { locale.currentLocale2().country.uppercase(Locale.ROOT) }

    private suspend fun EffectScope.checkout(state: DepositState, withAmount: Boolean = true): StoreEffect {
        val address = if (withAmount) state.walletAddress.value.value else ""
        val url = Uri.parse(network.depositBaseUrl).buildUpon()
            .let { if (withAmount) it.appendQueryParameter("currency", state.selectedCurrency).appendQueryParameter("amount", state.amount) else it }
            .appendQueryParameter("env", env)
            .appendQueryParameter("countryCode", state.selectedCountry)
            .let { if (withAmount) it.appendQueryParameter("depositMethod", state.selectedMethod) else it }
            .appendQueryParameter("pkid", unwrap(publicKeyId.execute()))
            .appendQueryParameter("network", "optimism")
            .appendQueryParameter("appVersion", appVersion.get())
            .let { if (address.isNotBlank()) it.appendQueryParameter("address", address) else it }
            .build().toString()
        return Effects.combine(Effects.action { PaymentEvent.UpdateUrl(url) }, Effects.action { PaymentEvent.GoToStep() })
    }

    companion object {
        fun from(scope: Scope) = DepositAmountReducer(
            scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
        )
    }
}
