/*
 * Shows one status indicator for a reward item: a spinner while claiming, otherwise a remote image
 * when iconUrl is set, otherwise a tinted vector icon. The branches are checked in that order, so
 * claiming hides any icon, and when none applies the Box stays empty.
 */
package app.banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components2.drawArcSpinner
import coil.compose.rememberImagePainter
import ui.viewstate.RewardItemViewState

@Composable
fun ShowRewardStatus(
    modifier: Modifier,
    state: RewardItemViewState,
) {
    Box(
        modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        if (state.claiming) {
            // The 16dp spinner is explicitly centered, while the 24dp icons fall back to the Box's
            // TopStart alignment.
            drawArcSpinner(
                modifier = Modifier
                    .size(16.dp)
                    .align(Alignment.Center),
                strokeWidth = 2.dp,
                trackColor = state.color.copy(alpha = 0.16f),
                color = state.color,
            )
        } else if (state.iconUrl != null) {
            // The painter is only remembered while this branch is taken.
            val iconPainter = rememberImagePainter(state.iconUrl)
            Image(
                painter = iconPainter,
                contentDescription = "Reward",
                modifier = Modifier.size(24.dp),
            )
        } else if (state.iconVector != null) {
            // Only the vector icon is tinted with state.color; the remote image keeps its own
            // colors.
            Icon(
                state.iconVector,
                "Claimed",
                Modifier.size(24.dp),
                tint = state.color
            )
        }
    }
}
