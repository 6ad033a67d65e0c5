/*
 * Country picker screen state: a title, the ordered list entries, and an optics lens over a string
 * field of Country.
 */
package app.countrypicker

import app.country.Country
import arrow.optics.PLens as Properties
import app.ui.state3.UiText

data class CountryPickerViewState(
    val title: UiText,
    val rightItemSelector: Properties<Country, Country, String, String>,
    val countries: List<CountryPickerItem>,
)
