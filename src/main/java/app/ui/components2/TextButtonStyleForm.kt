package app.ui.components2

import androidx.compose.runtime.Composable

/** A full-width button of the given [type] (the gatekeeper consent screen's continue button). */
@Composable
fun TextButton(
    text: String,
    type: ButtonStyle,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = AppButton(text = text, onClick = onClick, style = type, enabled = enabled)
