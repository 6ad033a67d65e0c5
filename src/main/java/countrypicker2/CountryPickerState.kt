/*
 * Holds one picker session's configuration and country list as an immutable data class, with
 * DEFAULT supplying inert values for each field.
 */
package countrypicker2

import app.country.Country
import app.store.middleware.StoreEffect
import app.ui.state3.UiText
import arrow.optics.PLens as GetSetPair
import arrow.optics.PLens as Properties

data class CountryPickerState(
    val callback : (Country) -> StoreEffect,
    val title : UiText,
    val removeDisabled : Boolean,
    val rightItemSelector : Properties<Country, Country, String, String>,
    val disabledCountriesFilter : (Country) -> Boolean,
    val countries: List<Country>
) {

    companion object {
        /**
         * Here the callback yields NoEffect, the title is a RawText built without arguments, the
         * lens reads and writes Country.code, no country counts as disabled, and the list is
         * empty.
         */
        val DEFAULT = CountryPickerState(
            callback = DefaultCallback,
            title = UiText.RawText(),
            removeDisabled = false,
            rightItemSelector = GetSetPair(CountryNameSelector, CountryNameSetter),
            disabledCountriesFilter = NoneDisabledFilter,
            countries = emptyList()
        )
    }

}
