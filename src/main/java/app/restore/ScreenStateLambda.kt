/*
 * Wraps an Account2 and a String callback as a no-argument composable that renders StateItem,
 * passing the callback on as onSelect.
 */
package app.restore

import androidx.compose.runtime.Composable
import account.Account2

private class ScreenStateLambda(
	private val item: Account2,
	private val onNavigate: (String) -> Unit,
) : @Composable () -> Unit {

	@Composable
	override fun invoke() =
		StateItem(
			item = item,
			onSelect = onNavigate,
		)
}
