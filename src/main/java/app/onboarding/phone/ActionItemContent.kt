/*
 * Wraps a SkipOrClearButton call in an invocable object, holding the item, the enabled flag and
 * both click handlers until it is composed.
 */
package app.onboarding.phone

import androidx.compose.runtime.Composable
import app.profile.flow.FlowType

class ActionItemContent(
    private val item: FlowType,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val onLongClick: () -> Unit,
) {
    @Composable
    operator fun invoke() = SkipOrClearButton(item, enabled, onClick, onLongClick)
}
