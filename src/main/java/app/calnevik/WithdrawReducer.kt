/*
 * Maps withdraw-flow actions to store effects, handing loading, submission and pausing to lambda
 * objects built with this reducer so they can use its injected dependencies. Reset opens a country
 * picker limited to backend-enabled countries. The picked country comes back as
 * ReturnFromCountryPicker and triggers a load for that country. Input changes send a quote request
 * through the debounced channel, and its result arrives as SetQuote.
 */
package app.calnevik

import analytics3.Screen
import app.bloc.Reducer
import app.country.Country
import analytics.settings.Session as CurrentEnvironment2
import app.filter.EventChannel
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging2.Logger
import app.offramp.WalletEvent as WithdrawEvent
import app.offramp.WalletEvent.Input
import app.offramp.WalletEvent.Update
import app.offramp.WithdrawState
import app.store.middleware.StoreEffect
import app.store.middleware.StoreEffect.NoEffect
import app.ui.state3.UiText
import com.lanbetor.R
import countrypicker2.CountryPickerEvent
import effects.Effects
import arrow.optics.PLens as GetSetPair

/**
 * Reducer for the withdraw flow actions.
 */
class WithdrawReducer(
	val logger: Logger,
	val getWithdrawEnabledCountries: app.wallet2.WithdrawListUseCase,
	val getWithdrawData: app.wallet2.WithdrawUseCase,
	val publicKeyIdQuery: app.identity.query.PublicKeyIdQuery,
	val debouncedFlow: EventChannel,
	val getWithdrawQuote: app.wallet2.WithdrawQuoteUseCase,
	val environment: CurrentEnvironment2,
) : Reducer<WithdrawState> {
	override fun reduce(
		state: WithdrawState,
		action: Any,
	): StoreEffect =
		when (action) {
			// The allowed codes are fetched once per Reset and captured by the predicate passed to
			// the picker below.
			Update.Reset ->
				Effects.async {
					// codes of the countries the backend allows withdrawals for
					val withdrawEnabledCountries =
						getWithdrawEnabledCountries().unwrap().map { it.code }

					logger.logDebug(LogFormatter.format(LogTag.WithdrawTag, "Country picker flow started"))

					Effects.action {
						CountryPickerEvent.StartFlow(
							UiText.ResourceText(R.string.Deposit_Country_Picker_Title),
							true,
							GetSetPair(
								{ country: Country -> country.currency },
								{ country: Country, value: String -> country.copy(currency = value) },
							),
							{
								// This is true for a country whose uppercased code is missing from
								// the fetched list; the fetched codes are not normalised. For
								// example, code "se" against ["SE"] gives false.
								it.code.uppercase() !in withdrawEnabledCountries
							},
							{
								// Choosing a country produces two actions merged into one effect:
								// the return action carrying the country, and the CountryPicker
								// screen action.
								Effects.merge(
									Effects.action { Update.ReturnFromCountryPicker(it) },
									Effects.action { Screen.CountryPicker },
								)
							},
						)
					}
				}

			Update.Submit -> Effects.async { FetchWalletStateLambda(this@WithdrawReducer)(this) }

			// Reload reuses the loader with the currently selected country;
			// ReturnFromCountryPicker below calls it with the newly picked one.
			Update.Reload -> Effects.async { LoadCalneVikLambda(this@WithdrawReducer, state.offramp.selectedCountry)(this) }

			Update.Pause -> Effects.sideEffect { SubscriptionResumeLambda(this@WithdrawReducer)(this) }

			is Input.InputUpdated ->
				Effects.sideEffect {
					// the quote request goes through the debounced flow
					debouncedFlow.emit(
						Effects.async {
							val address = publicKeyIdQuery().unwrap()
							// The request reads the state captured when this input arrived, not
							// the state at the time the debounced effect finally runs.
							val withdrawQuote =
								getWithdrawQuote(
									app.wallet2.WithdrawQuoteRequest(
										this@WithdrawReducer.environment.environment,
										state.offramp.selectedCountry.currency,
										address,
										state.selectedAmount.amount.toWholeAmount().toFloat(),
										state.offramp.selectedCountry.code,
									),
								).unwrap()

							Effects.action { Update.SetQuote(withdrawQuote) }
						},
					)
				}

			is Update.ReturnFromCountryPicker ->
				Effects.async { LoadCalneVikLambda(this@WithdrawReducer, action.selectedCountry)(this) }

			else -> NoEffect
		}
}
