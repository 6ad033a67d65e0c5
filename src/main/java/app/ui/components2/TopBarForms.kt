package app.ui.components2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The top bar as the info screens call it: [content] in a bar of [backgroundColor] (none when
 * [isTransparent]), with the divider under it while [showDivider].
 */
@Composable
fun TopBar(
    backgroundColor: Color,
    isTransparent: Boolean,
    showDivider: Boolean,
    content: @Composable RowScope.() -> Unit,
) = AppBarRow(
    backgroundColor = if (isTransparent) Color.Transparent else backgroundColor,
    showDivider = showDivider,
    appBarRow = content,
)
