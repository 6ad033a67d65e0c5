/*
 * Turns an AccountPickerState into lazy-list item content that renders StateInfo with that state
 * alone; it doesn't use the itemScope receiver.
 */
package app.restore

import accountrecovery.AccountPickerState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

private class ListItemStateLambda constructor(
	private val state: AccountPickerState,
) : @Composable LazyItemScope.() -> Unit {

	@Composable
	override fun invoke(itemScope: LazyItemScope) =
		StateInfo(
			state = state,
		)
}
