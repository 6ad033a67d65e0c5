/*
 * Captures a text string and renders it as a SectionHeader when invoked during composition.
 */
package app.offramp2

import androidx.compose.runtime.Composable

class TextContentLambda(private val text: String) {
	@Composable
	operator fun invoke() {
		SectionHeader(text)
	}
}
