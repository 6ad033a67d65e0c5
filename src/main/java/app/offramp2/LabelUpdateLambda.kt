/*
 * Renders the stored label in InfoBanner, first wrapping the plain string in an AnnotatedString.
 */
package app.offramp2

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

class LabelUpdateLambda(private val label: String) {
	@Composable
	operator fun invoke() {
		InfoBanner(AnnotatedString(label))
	}
}
