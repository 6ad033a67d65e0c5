/*
 * Holds one country and a lens over it, and renders CountryName with both when the instance is
 * invoked as a composable.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import app.country.Country
import arrow.optics.PLens as Properties

class ContentHolderComposable(
    private val item: Country,
    private val labelBuilder: Properties<Country, Country, String, String>
) {
    @Composable
    operator fun invoke() {
        CountryName(item, labelBuilder)
    }
}
