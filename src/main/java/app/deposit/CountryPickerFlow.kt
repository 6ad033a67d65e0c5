/*
 * Opens the deposit country picker as a suspend effect over PaymentState. It fetches the deposit
 * countries, logs the start and returns one combined effect. That effect shows the picker, clears
 * the amount warning and starts the picker with a title, with all countries enabled, with a lens
 * over CountryDataSelector and CountryValueUpdater, and with a filter. Picking a country yields
 * ReturnFromCountryPicker and the CountryPicker screen together.
 */
package app.deposit

import app.logging2.LogFormatter
import app.country.Country
import effects.Effects.combine
import effects.Effects.effect
import app.logging2.LogTag
import app.payment.event.PaymentEvent
import arrow.optics.PLens as GetSetPair
import app.store.middleware.EffectScope
import app.ui.state3.UiText
import com.lanbetor.R
import countrypicker2.CountryPickerEvent

class CountryPickerFlow(
    private val viewModel: TransactionRepository
) : suspend EffectScope<PaymentState>.() -> Effect<PaymentState> {

    override suspend fun EffectScope<PaymentState>.invoke(): Effect<PaymentState> {
        // The countries are fetched before any effect is built, so the filter receives whatever
        // list this single call returns.
        val getDepositCountriesResponse = viewModel.depositCountriesUseCase.execute().unwrap()
        // Only the country codes reach CountryExclusionFilter, and an empty list is passed on
        // unchanged.
        val getDepositCountriesFallbackResult = getDepositCountriesResponse.map { it.code }
        viewModel.logger.log(LogFormatter.format(LogTag.Deposit, "Country picker flow started"))

        return combine(
            effect { PaymentEvent.ShowCountryPicker(true) },
            effect { PaymentEvent.ShowWarningUpdated(false) },
            effect {
                // Tap on a country from the dialog
                CountryPickerEvent.StartFlow(
                    screenTitle = UiText.ResourceText(R.string.Deposit_Country_Picker_Title),
                    shouldShowAllCountries = true,
                    selectionAction = GetSetPair(
                        CountryDataSelector,
                        CountryValueUpdater
                    ),
                    shouldShowCountry = CountryExclusionFilter(getDepositCountriesFallbackResult),
                    onCountrySelected = { selectedCountry: Country ->
                        combine(
                            effect(CountrySelectedAction(selectedCountry)),
                            effect(CountryDefaultsFactory)
                        )
                    }
                )
            }
        )
    }
}
