package app.ui.components2

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** [noRippleClickable] that takes no clicks while [enabled] is false. */
fun Modifier.noRippleClickable(enabled: Boolean, onClick: () -> Unit): Modifier =
    clickable(interactionSource = null, indication = null, enabled = enabled, onClick = onClick)
