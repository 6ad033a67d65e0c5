/*
 * Keeps two shared lambdas: one for a RowScope that ignores its Modifier and receiver and renders
 * WaitLabel, and one that renders app.ui2.header.PreviewSection.
 */
package app.restore

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.header.PreviewSection

internal object TopBarLambdaHolder
{
	internal val topBarLambda: @Composable RowScope.(Modifier) -> Unit = {
		WaitLabel()
	}

	internal val footerPreviewLambda: @Composable () -> Unit = {
		PreviewSection()
	}
}
