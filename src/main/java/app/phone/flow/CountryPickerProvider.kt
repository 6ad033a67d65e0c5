/*
 * Starts the country picker with a fixed title, each country's dial code shown beside it, and a
 * callback that dispatches UpdateSelectedCountry for the picked country. The private constructor
 * makes the companion instance the only one.
 */
package app.phone.flow

import app.country.Country
import app.ui.state3.UiText
import com.lanbetor.R
import countrypicker2.CountryPickerEvent
import effects.Effects
import arrow.optics.PLens as GetSetPair

class CountryPickerProvider private constructor() : () -> CountryPickerEvent.StartFlow {
    override operator fun invoke(): CountryPickerEvent.StartFlow {
        return CountryPickerEvent.StartFlow(
            title = UiText.ResourceText(R.string.Onboarding_Connect_Number_Stacked_Find_Country),
            rightItemSelector = GetSetPair(
                { country: Country -> country.dialCode },
                { country: Country, value: String -> country.copy(dialCode = value) },
            ),
            callback = { selectedCountry: Country ->
                Effects.dispatch { PhoneFlowAction.PhoneNumberAction.UpdateSelectedCountry(selectedCountry) }
            },
        )
    }

    companion object {
        val instance = CountryPickerProvider()
    }
}
