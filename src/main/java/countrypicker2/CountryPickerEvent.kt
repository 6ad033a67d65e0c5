/*
 * Declares every event the country picker handles as one sealed interface, so a when over it can
 * be exhaustive. StartFlow carries the picker's configuration: title, lens, disabled filter and
 * callback. The other events either carry loaded, filtered or selected countries or are bare
 * signals.
 */
package countrypicker2

import app.country.Country
import app.store.middleware.StoreEffect
import app.ui.state3.UiText
import arrow.optics.PLens as GetSetPair
import arrow.optics.PLens as Properties

sealed interface CountryPickerEvent {

    object Initial : CountryPickerEvent

    object Loading : CountryPickerEvent

    /** The picker was closed without a selection. */
    object CloseClicked : CountryPickerEvent

    data class AllCountriesLoaded(
        val countries : List<Country>
    ) : CountryPickerEvent

    data class FilterCountries(
        val countryName : String
    ): CountryPickerEvent

    data class CountriesFiltered(
        val countries: List<Country>
    ) : CountryPickerEvent

    data class CountrySelected(
        val country : Country,
    ) : CountryPickerEvent

    data class StartFlow(
        val title : UiText,
        val removeDisabled : Boolean,
        val rightItemSelector : Properties<Country, Country, String, String>,
        val disabledCountriesFilter: (Country) -> Boolean,
        val callback : (Country) -> StoreEffect,
    ) : CountryPickerEvent {

        /**
         * Shorthand for a resource title: removeDisabled becomes false, and AlwaysEnabledFilter
         * marks no country as disabled. GetSetPair and Properties both alias PLens, so the lens
         * passes through unchanged.
         */
        constructor(
            title: UiText.ResourceText,
            rightItemSelector: GetSetPair<Country, Country, String, String>,
            callback: (Country) -> StoreEffect
        ) : this(
            title = title,
            removeDisabled = false,
            rightItemSelector = rightItemSelector,
            disabledCountriesFilter = AlwaysEnabledFilter,
            callback = callback
        )

    }

}
