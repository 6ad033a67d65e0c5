/*
 * Keeps one shared composable lambda that renders ScreenSection with no arguments.
 */
package app.restore

import androidx.compose.runtime.Composable

internal object ScreenLambdaHolder
{
	internal val screenSectionLambda: @Composable () -> Unit = {
		ScreenSection()
	}
}
