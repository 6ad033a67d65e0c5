/*
 * Builds a clickable modifier whose clicks go through an EventHandler: a throttled one when the
 * interval is nonzero, otherwise EventHandler.IMMEDIATE. The handler and interaction source are
 * remembered across recompositions. The WrappedActionRunner is rebuilt on each composition, so it
 * picks up the current onClick.
 */
package app.ui.components2

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

internal class ComposedClickModifier(
    private val enabled: Boolean,
    private val onClickLabel: String,
    private val role: Role,
    private val throttleInterval: Long,
    private val onClick: () -> kotlin.Unit,
) {
    @Composable
    fun Modifier.composedClick(): Modifier {
        val hasCustomThrottle = throttleInterval != 0L
        // remember has no keys, so a later change of throttleInterval keeps the handler made on
        // the first composition.
        val handler = remember { if (hasCustomThrottle) EventHandler.ThrottledEventHandler(throttleInterval) else EventHandler.IMMEDIATE }
        val handlerValue = WrappedActionRunner(handler, onClick)
        val indication = LocalIndication.current
        val interactions = remember { MutableInteractionSource() }
        return this.clickable(
            interactionSource = interactions,
            indication = indication,
            enabled = enabled,
            role = role,
            onClickLabel = onClickLabel,
            onClick = handlerValue
        )
    }
}
