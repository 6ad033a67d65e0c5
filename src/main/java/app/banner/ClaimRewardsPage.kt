/*
 * Draws a rounded summary card for claimed rewards: a tinted row holding a remotely loaded icon
 * beside a label and a value line. Every color comes from the single state.color at different
 * alphas (0.05 for the background, 0.6 for the label, full for the value), so changing that one
 * field retints the whole card.
 */
package app.banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import app.ui.components2.HorizontalSpacer
import app.ui.components2.VerticalSpacer
import app.theme.itemLabel
import coil.compose.rememberImagePainter
import ui.viewstate.TokenClaimedRewardsSummaryViewState
import com.lanbetor.R

@Composable
fun ClaimRewardsContent(
    modifier: Modifier = Modifier,
    state: TokenClaimedRewardsSummaryViewState,
) {
    // Background comes before padding, so the 12dp rounded tint also covers the 16dp inner
    // padding; reversing the two would shrink the tint to the content area.
    Row(
        modifier
            .background(
                state.color.copy(alpha = 0.05f),
                RoundedCornerShape(12.dp)
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The painter is remembered across recompositions and loads the image from state.iconUrl
        // through Coil.
        val imagePainter =
            rememberImagePainter(state.iconUrl)

        Image(
            imagePainter,
            "Reward",
            modifier = Modifier.size(50.dp)
        )
        HorizontalSpacer(12.dp)
        // The row aligns children to Top, but this column overrides that to sit vertically
        // centered against the 50dp icon.
        Column(Modifier.align(Alignment.CenterVertically)) {
            // The label and the value both take their color from state.color: the label through
            // copy(alpha = 0.6f), and the value unchanged.
            Text(
                text = stringResource(R.string.Claim_Rewards_Page_Claiming_Done_Summary_Item_Label),
                style = MaterialTheme.typography.itemLabel.copy(color = state.color.copy(alpha = 0.6f))
            )
            VerticalSpacer(4.dp)
            Text(
                text = state.text,
                style = MaterialTheme.typography.subtitle1.copy(color = state.color)
            )
        }
    }

}
