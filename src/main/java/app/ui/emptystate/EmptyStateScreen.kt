/*
 * Draws a full-screen placeholder for when there is no activity: a circular gradient badge holding
 * the empty-notifications image above a centered caption in the secondary text color.
 * EmptyStateScreen fills the screen with the surface color and centers a column, and
 * EmptyNotificationsIcon draws the badge as a separate composable called from that column. The
 * test tag lets UI tests locate the screen.
 */
package app.ui.emptystate

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.compose2.ColorTokens
import app.ui.components2.spacerHeight
import com.lanbetor.R

@Composable
internal fun EmptyStateScreen() {
    Box(
        modifier =
            Modifier
                .testTag("EmptyStateScreen")
                .fillMaxSize()
                .background(ColorTokens.surface)
    ) {
        // fillMaxWidth with 36 dp of side padding bounds the caption's width so longer text wraps
        // inside the margins, while align(Center) places the column in the middle of the Box.
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 36.dp).align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            EmptyNotificationsIcon()

            spacerHeight(16f)

            Text(
                text = "No Activity yet",
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2.copy(color = ColorTokens.textSecondary)
            )
        }
    }
}

@Composable
internal fun EmptyNotificationsIcon() {
    val startOffset = Offset.Zero
    // An end of Offset.Infinite makes the linear gradient resolve to the far corner of whatever
    // area it draws in, so in the 60 dp circle it runs from top-left to bottom-right.
    val endOffset = Offset.Infinite
    Box(
        modifier =
            Modifier
                .size(60.dp)
                .background(
                    brush =
                        Brush.linearGradient(
                            colors = listOf(ColorTokens.gradientStart, ColorTokens.gradientEnd),
                            start = startOffset,
                            end = endOffset
                        ),
                    shape = CircleShape
                )
    ) {
        Image(
            painterResource(R.drawable.ic_empty_notifications),
            contentDescription = "empty notifications icon",
            modifier = Modifier.align(Alignment.Center)
        )
    }
}
