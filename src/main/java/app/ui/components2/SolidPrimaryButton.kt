package app.ui.components2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A filled full-width button of [style] labelled [label] (update-required screen). */
@Composable
fun SolidPrimaryButton(
    style: ButtonStyle,
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) = AppButton(text = label, onClick = onClick, modifier = modifier, style = style)
