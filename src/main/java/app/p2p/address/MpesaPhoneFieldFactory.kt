/*
 * Builds a CountryPickerEvent.StartFlow for choosing the Mpesa phone country, titled from a string
 * resource. The lens lets the picker read each Country's dialCode and write one back through copy.
 * The callback wraps the selected country in a CountryDetailFactory and passes it to shift, which
 * yields UpdateSelectedCountry.
 */
package app.p2p.address

import app.country.Country
import arrow.optics.PLens as GetSetPair
import app.ui.state3.UiText
import countrypicker2.CountryPickerEvent
import com.lanbetor.R
import effects.Effects.action as shift

object MpesaPhoneFieldFactory : () -> Any {
  override fun invoke(): Any {
    return CountryPickerEvent.StartFlow(
        title = UiText.ResourceText(R.string.Wallet_Withdraw_Phone_Number_Country_Selection_Title_Mpesa),
        rightItemSelector = GetSetPair(
            get = { c: Country -> c.dialCode },
            set = { c: Country, value: String -> c.copy(dialCode = value) }
        ),
        callback = { selectedCountry -> shift(CountryDetailFactory(selectedCountry)) }
    )
  }
}
