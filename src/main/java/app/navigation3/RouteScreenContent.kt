/*
 * Renders one tab item and chooses the composable by the kind of the tab's icon. showLabels is
 * passed as the selected flag.
 */
package app.navigation3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import app.bottomnav.TabData
import app.bottomnav.TabIcon

@Composable
public fun RouteScreenContent(
    screen: TabData,
    showLabels: Boolean
) {
    val icon: TabIcon = screen.icon
    when {
        // Drawable receives the whole screen, while Marble gets just the title resolved from
        // titleRes.
        icon is TabIcon.Drawable ->
            TabItemWithBadge(
                icon = icon,
                selected = showLabels,
                tab = screen
            )

        // If the icon is neither Drawable nor Marble, this when has no else branch and nothing is
        // drawn.
        icon is TabIcon.Marble ->
            TabIconWithLabel(
                icon = icon,
                selected = showLabels,
                label = stringResource(screen.titleRes)
            )
    }
}
