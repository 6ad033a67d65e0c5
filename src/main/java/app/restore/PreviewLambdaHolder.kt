/*
 * Keeps one shared composable lambda that renders app.ui2.HeaderScreen, imported here under the
 * alias PreviewSection.
 */
package app.restore

import androidx.compose.runtime.Composable
import app.ui2.HeaderScreen as PreviewSection

internal object PreviewLambdaHolder
{
	internal val previewSectionLambda: @Composable () -> Unit = {
		PreviewSection()
	}
}
