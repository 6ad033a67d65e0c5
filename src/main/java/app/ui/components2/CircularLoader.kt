package app.ui.components2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.compose2.ColorTokens

/**
 * The round loading spinner used inside buttons, lists and full screens. [variant] picks the
 * palette: 1 spins in the primary colour, 2 in the secondary one (as on the account search), 3 in
 * the colour of text on the primary colour (inside a filled button).
 */
@Composable
fun CircularLoader(
    modifier: Modifier = Modifier,
    size: Dp = 24.dp,
    strokeWidth: Dp = 3.dp,
    variant: Int = 1,
) {
    if (variant == 2) {
        drawSecondarySpinner(modifier = modifier, size = size, strokeWidth = strokeWidth)
    } else if (variant == 3) {
        drawPrimarySpinner(modifier = modifier, size = size, strokeWidth = strokeWidth, color = ColorTokens.onPrimary)
    } else {
        drawPrimarySpinner(modifier = modifier, size = size, strokeWidth = strokeWidth)
    }
}

/** The screen's status and navigation bars in the background colour (see [SystemBarsColor]). */
@Composable
fun SystemBarColor() = SystemBarsColor()

/** A loader in the middle of the whole space it is given, while a screen's content loads. */
@Composable
fun FullScreenLoader(variant: Int = 1) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularLoader(size = 48.dp, strokeWidth = 6.dp, variant = variant)
    }
}

/** The small loader shown in place of a button's label or an icon; [variant] as in [CircularLoader]. */
@Composable
fun SmallLoader(modifier: Modifier = Modifier, variant: Int = 1) =
    CircularLoader(modifier = modifier, size = 20.dp, strokeWidth = 2.dp, variant = variant)

/** True once [scrollState] has left the top, e.g. to show the app bar's divider or elevation. */
@Composable
fun rememberIsScrolled(scrollState: ScrollState): State<Boolean> =
    remember(scrollState) { derivedStateOf { scrollState.value > 0 } }

/** Same as [rememberIsScrolled]. */
@Composable
fun rememberScrolled(scrollState: ScrollState): State<Boolean> = rememberIsScrolled(scrollState)
