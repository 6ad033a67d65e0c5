/*
 * Draws the grants tab's top bar as a column. Two 40dp circular icon buttons are pinned to
 * opposite ends of a padded row, and an optional divider sits below them. Taps go straight to the
 * two callbacks, and the bar holds no state.
 */
package app.topbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.grant.ui.ComposeIcons
import app.ui.compose2.ColorTokens

/**
 * The grants tab's top bar: the info button at the start, the settings button at the end, and a
 * divider below when [showDivider].
 */
@Composable
fun GrantsTopBar(
    onInfoClicked: () -> Unit,
    onSettingsClicked: () -> Unit,
    showDivider: Boolean,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // A Box lets each button be placed on its own with align, rather than in a row, with 8dp
        // of space above and below.
        Box(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            // Padding comes before background and size, so the 24dp inset lies outside the 40dp
            // circle instead of shrinking it.
            IconButton(
                onClick = onInfoClicked,
                modifier = Modifier
                    .padding(start = 24.dp)
                    .background(ColorTokens.iconButtonBackground, CircleShape)
                    .size(40.dp)
                    .align(Alignment.CenterStart),
            ) {
                ComposeIcons.infoIcon()
            }
            // Mirrors the info button, using end padding and CenterEnd alignment.
            IconButton(
                onClick = onSettingsClicked,
                modifier = Modifier
                    .padding(end = 24.dp)
                    .background(ColorTokens.iconButtonBackground, CircleShape)
                    .size(40.dp)
                    .align(Alignment.CenterEnd),
            ) {
                ComposeIcons.settingsIcon()
            }
        }
        // When showDivider is false, the column holds only the button row, with no line beneath
        // it.
        if (showDivider) {
            Divider()
        }
    }
}
