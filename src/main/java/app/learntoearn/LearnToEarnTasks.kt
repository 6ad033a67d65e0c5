/*
 * Renders a column of task cards, 8 dp apart, straight from the DropClaimed list passed in. Each
 * card's clickability and title colour depend on task.completed. Beyond the icon painter, nothing
 * is remembered between recompositions.
 */
package app.learntoearn

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.drop.DropClaimed
import app.ui.components2.HorizontalSpacer
import app.ui.components2.clickableWithRipple
import app.ui.compose2.ColorTokens
import app.ui.theme.cardBody
import app.ui.theme.cardTitle
import coil.compose.rememberImagePainter

/**
 * The learn-to-earn tasks of a token's page, one card each in list order: the lesson's icon,
 * title and reward. A task not yet completed is tappable and hands itself to [onLetsStartClicked];
 * a completed one is dimmed and does nothing.
 */
@Composable
fun LearnToEarnTasks(
    modifier: Modifier = Modifier,
    tasks: List<DropClaimed>,
    onLetsStartClicked: (DropClaimed) -> Unit,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        for (task in tasks) {
            // The clip comes before the click and background modifiers, so both the ripple and the
            // fill stay inside the rounded corners.
            val card = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
            // Completed tasks get the bare card modifier, so they take no clicks at all rather
            // than receiving and ignoring them.
            Row(
                modifier = (if (task.completed) card else card.clickableWithRipple { onLetsStartClicked(task) })
                    .background(ColorTokens.surface)
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Coil loads the icon from task.iconUrl. It has no content description, so screen
                // readers skip it and read the title instead.
                Image(
                    painter = rememberImagePainter(task.iconUrl),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp),
                )
                HorizontalSpacer(12.dp)
                // weight(1f) gives the text column the width left after the 40 dp icon and the 12
                // dp spacer.
                Column(modifier = Modifier.weight(1f)) {
                    // The dimming of a completed task is only this colour switch, secondary
                    // instead of primary.
                    Text(
                        task.title,
                        style = MaterialTheme.typography.cardTitle.copy(
                            color = if (task.completed) ColorTokens.secondary else ColorTokens.primary
                        ),
                    )
                    // The reward line stays secondary whether or not the task is completed.
                    Text(task.reward, style = MaterialTheme.typography.cardBody.copy(color = ColorTokens.secondary))
                }
            }
        }
    }
}
