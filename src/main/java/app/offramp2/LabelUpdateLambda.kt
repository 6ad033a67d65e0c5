package app.offramp2

import androidx.compose.runtime.Composable

/**
 * Holds the label so InfoBanner can be passed around as content.
 */
class LabelUpdateLambda(private val label: String) {
	@Composable
	operator fun invoke() {
		InfoBanner(label)
	}
}
