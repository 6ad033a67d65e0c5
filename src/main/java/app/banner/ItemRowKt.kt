/*
 * Draws one reward row: a status indicator, the reward text taking the spare width, and a trailing
 * label, all tinted with the state's color over a faint card of that color.
 */
package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components2.spacerWidth
import app.ui.theme.labelStyle
import app.ui.theme.titleStyle
import ui.viewstate.RewardItemViewState

@Composable
fun renderItem(modifier: Modifier, state: RewardItemViewState) {
    // At 5% alpha the card is only a light wash of the color the texts use.
    val cardColor = state.color.copy(alpha = 0.05f)
    val cardShape = RoundedCornerShape(8.dp)

    Row(
        modifier = modifier
            .height(48.dp)
            .fillMaxWidth()
            .background(cardColor, cardShape)
            .padding(start = 16.dp, end = 16.dp)
    ) {
        // Each child is centered on its own within the fixed 48dp height, since the Row itself
        // keeps the default top alignment.
        ShowRewardStatus(Modifier.size(24.dp).align(Alignment.CenterVertically), state)
        spacerWidth(8f)
        Text(
            text = state.reward,
            modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
            style = MaterialTheme.typography.titleStyle.copy(color = state.color)
        )
        spacerWidth(8f)
        Text(
            text = state.label,
            modifier = Modifier.align(Alignment.CenterVertically),
            style = MaterialTheme.typography.labelStyle.copy(color = state.color)
        )
    }
}
