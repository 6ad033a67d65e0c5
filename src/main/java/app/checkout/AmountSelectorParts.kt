package app.checkout

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The amount selector's back button, tinted [color] on [backgroundColor]. */
@Composable
internal fun BackButton(color: Color, backgroundColor: Color, onClick: () -> Unit) =
    app.ui.components2.BackButton(iconColor = color, backgroundColor = backgroundColor, onClick = onClick)
