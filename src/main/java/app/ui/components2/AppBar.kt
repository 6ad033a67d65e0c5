package app.ui.components2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.Divider
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.compose2.ColorTokens

/**
 * The screens' top bar: [content] laid out in a row below the status bar. [elevated] lifts the bar
 * with a shadow (screens set it once their content has scrolled under it); [showDivider] draws a
 * hairline along its bottom edge.
 */
@Composable
fun AppBar(
    modifier: Modifier = Modifier,
    backgroundColor: Color = ColorTokens.appBarBackground,
    showDivider: Boolean = false,
    elevated: Boolean = false,
    content: @Composable RowScope.() -> Unit,
) {
    Box(modifier = modifier) {
        TopAppBar(
            backgroundColor = backgroundColor,
            elevation = if (elevated) 4.dp else 0.dp,
            contentPadding = WindowInsets.statusBars.asPaddingValues(),
            content = content,
        )
        if (showDivider) {
            Divider(
                modifier = Modifier.align(Alignment.BottomCenter),
                color = ColorTokens.divider,
                thickness = 1.dp,
            )
        }
    }
}
