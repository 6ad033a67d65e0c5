/*
 * Keeps composable lambdas as object-level values, so every caller gets the same instance; the
 * LazyItemScope ones are for lazy-list item content, and emptyLambda draws nothing.
 */
package app.restore

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.components2.spacerWidth

internal object ItemLambdaHolder
{
	internal val previewLambda: @Composable () -> Unit = {
		AccountPickerPreview()
	}

	internal val spacer36Lambda: @Composable LazyItemScope.() -> Unit = {
		spacerWidth(36.dp)
	}

	internal val spacer72Lambda: @Composable LazyItemScope.() -> Unit = {
		spacerWidth(72.dp)
	}

	internal val emptyLambda: @Composable () -> Unit = {
	}
}
