/*
 * Keeps an AnnotatedString, imported here as FormattedText, and passes it to ResourceImage when
 * invoked during composition.
 */
package app.offramp2

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString as FormattedText

class ModelContentLambda(private val model: FormattedText) {
	@Composable
	operator fun invoke() {
		ResourceImage(model)
	}
}
