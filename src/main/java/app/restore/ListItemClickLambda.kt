/*
 * Turns an AccountPickerState and a click callback into lazy-list item content that renders
 * StateContent; it ignores its LazyItemScope receiver p1.
 */
package app.restore

import accountrecovery.AccountPickerState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

private class ListItemClickLambda(
	private val state: AccountPickerState,
	private val onClick: () -> Unit,
) : @Composable LazyItemScope.() -> Unit {

    @Composable
	override fun invoke(
        p1: LazyItemScope,
    ) = StateContent(
        state = state,
        onClick = onClick,
    )
}
