/*
 * Holds a label string and renders it through AmountLimitText when invoked during composition.
 */
package app.offramp2

import androidx.compose.runtime.Composable

class LabelContentLambda(val label: String) {
	@Composable
	operator fun invoke() {
		AmountLimitText(label)
	}
}
