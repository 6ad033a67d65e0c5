/*
 * Draws a CountryFlag for the held text, upper-cased with Locale.ROOT so the result does not
 * depend on the device locale.
 */
package app.checkout

import androidx.compose.runtime.Composable
import app.ui.components2.CountryFlag
import java.util.Locale

class UppercaseText(
    val text: String
) {
    @Composable
    fun Content() {
        CountryFlag(countryCode = text.uppercase(Locale.ROOT))
    }
}
