/*
 * Holds the picker items, the country lens and the click callback, and when invoked passes them by
 * name to CountryList, which receives the whole list at once.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import app.country.Country
import app.countrypicker.CountryPickerItem
import arrow.optics.PLens as Properties

class ListContentComposable(
    private val items: List<CountryPickerItem>,
    private val itemBuilder: Properties<Country, Country, String, String>,
    private val onItemClick: (Country) -> Unit
) {
    @Composable
    operator fun invoke() {
        CountryList(
            properties = itemBuilder,
            onItemClick = onItemClick,
            items = items
        )
    }
}
