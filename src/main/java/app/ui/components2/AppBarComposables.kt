/*
 * Builds pieces for a top app bar: a bar that pads for status-bar insets and can draw a divider
 * over its bottom edge, a text action button, and a scroll-derived progress value. The action
 * button drops any current focus before it runs its callback.
 */
package app.ui.components2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.compose2.ColorTokens

@Composable
fun AppBarRow(
    modifier: Modifier = Modifier,
    backgroundColor: Color = ColorTokens.appBarBackground,
    topPadding: Dp = 0.dp,
    scrollable: Boolean = true,
    showDivider: Boolean = false,
    appBarRow: @Composable RowScope.() -> Unit,
) {
    // The Box lets the divider be aligned over the bar's bottom edge instead of adding height
    // below it.
    Box {
        // Elevation is zero, so the bar casts no shadow; the top padding from the modifier sits
        // outside the inset-based content padding.
        TopAppBar(
            modifier = modifier.padding(top = topPadding),
            backgroundColor = backgroundColor,
            elevation = 0.dp,
            // The side insets of the status bars always apply; the top one only when [scrollable] is set.
            contentPadding = WindowInsets.statusBars
                .only(if (scrollable) WindowInsetsSides.Horizontal + WindowInsetsSides.Top else WindowInsetsSides.Horizontal)
                .asPaddingValues(),
        ) {
            // Content runs in the bar's RowScope, so callers can use weight and vertical
            // alignment.
            appBarRow()
        }

        if (showDivider) {
            // The divider is aligned to the Box's bottom centre, so it overlaps the bar's last 1.5
            // dp rather than extending it.
            Divider(
                modifier = Modifier.align(Alignment.BottomCenter),
                thickness = 1.5.dp,
            )
        }
    }
}

@Composable
fun AppBarActionButton(
    label: String,
    onClicked: () -> Unit,
) {
    // The focus manager is read during composition so the click lambda can use it later.
    val focusManager = LocalFocusManager.current
    Row(modifier = Modifier.fillMaxWidth()) {
        Box(
            modifier = Modifier
                .testTag("AppBarActionButton")
                .align(Alignment.CenterVertically)
                .height(56.dp)
                .clip(CircleShape)
                .clickable {
                    // Focus is cleared before the callback, so a focused input loses focus even if
                    // the callback navigates away.
                    focusManager.clearFocus()
                    onClicked()
                },
        ) {
            Text(
                text = label,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(horizontal = 16.dp),
                style = MaterialTheme.typography.subtitle1.copy(color = ColorTokens.appBarActionText),
            )
        }
    }
}

/**
 * Maps scroll offset to a 0..1 fraction that reaches 1 at 200 px, e.g. 50 gives 0.25 and 300 is
 * clamped to 1; derivedStateOf notifies readers only when the clamped result changes.
 */
@Composable
fun rememberScrollFraction(scrollState: ScrollState): State<Float> {
    return remember {
        derivedStateOf {
            (scrollState.value.toFloat() / 200f).coerceIn(0f, 1f)
        }
    }
}
