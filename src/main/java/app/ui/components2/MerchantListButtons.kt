package app.ui.components2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The full-width primary action of a list page (e.g. close on the empty merchant list). */
@Composable
fun ActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) = PrimaryButton(text = text, onClick = onClick, modifier = modifier)

/** The round back arrow at the top left of a page, in the given colours. */
@Composable
fun BackArrowButton(
    contentColor: Color,
    backgroundColor: Color,
    onClick: () -> Unit,
) = BackButton(iconColor = contentColor, backgroundColor = backgroundColor, onClick = onClick)

/** The default spinner, placed by [modifier] (e.g. centred while a list loads). */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) = LoadingSpinner(modifier = modifier)
