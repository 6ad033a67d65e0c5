/*
 * Captures one country, its lens, the enabled and checked flags and the select callback, then
 * forwards them by position to CountryItem on invoke.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import app.country.Country
import arrow.optics.PLens as Properties

class SelectorComposable(
    private val item: Country,
    private val labelBuilder: Properties<Country, Country, String, String>,
    private val enabled: Boolean,
    private val checked: Boolean,
    private val onSelect: (Country) -> Unit
) {
    @Composable
    operator fun invoke() {
        CountryItem(item, labelBuilder, enabled, checked, onSelect)
    }
}
