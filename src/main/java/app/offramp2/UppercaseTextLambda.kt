/*
 * Renders CountryFlag with the stored text upper-cased, so a code such as "us" becomes "US".
 */
package app.offramp2

import androidx.compose.runtime.Composable
import app.ui.components2.CountryFlag

class UppercaseTextLambda(private val text: String) {
	@Composable
	operator fun invoke() {
		CountryFlag(countryCode = text.uppercase())
	}
}
