package app.ui.components3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The round close button, under the name the verification screens call it by. */
@Composable
fun closeButton(modifier: Modifier, onClick: () -> Unit) = CloseButton(modifier = modifier, onClick = onClick)
