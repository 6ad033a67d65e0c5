/*
 * Shows the claim rewards page body as one of two layouts, chosen by the view state. While rewards
 * are unclaimed, it shows the claim footer with a skip link below it. Once they are claimed, both
 * are replaced by a centred success banner. The footer button calls onSkip, and the skip link
 * calls onClose.
 */
package app.banner

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components2.spacerHeight
import app.ui.components2.clickable
import com.lanbetor.R
import ui.viewstate.ClaimRewardsViewState
import ui.viewstate.buttonState
import ui.viewstate.isClaimed
import ui.viewstate.showSkip
import app.ui.compose2.ColorTokens
import theme.linkStyle

@Composable
fun ClaimRewardsContent(
  modifier: Modifier = Modifier,
  state: ClaimRewardsViewState,
  onSkip: () -> Unit = {},
  onClose: () -> Unit = {},
) {
  Box(modifier = modifier) {
    // The branches exclude each other, so the footer and skip link are never on screen together
    // with the success banner.
    if (state.isClaimed.not()) {
      Column {
        // The footer is stretched to full width
        FooterContent(
          modifier = Modifier.fillMaxWidth(),
          state = state.buttonState,
          onClick = onSkip,
        )
        // When showSkip changes, the link animates in or out with the default enter and exit
        // transitions. It is centred under the footer with a 24dp gap.
        AnimatedVisibility(
          visible = state.showSkip,
          modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 24.dp),
        ) {
          Text(
            text = stringResource(R.string.Claim_Rewards_Page_Error_Skip_Text),
            modifier = Modifier.clickable { onClose() },
            style = MaterialTheme.typography.linkStyle().copy(color = ColorTokens.Primary),
          )
        }
      }
    } else {
      // align(Alignment.Center) is available here because this call sits inside the Box's scope.
      SuccessBanner(modifier = Modifier.align(Alignment.Center))
    }
  }
}

/**
 * Lays out a 28dp check icon, an 8dp gap and the success label in a row with 14dp padding, with
 * the label centred vertically against the icon.
 */
@Composable fun SuccessBanner(modifier: Modifier = Modifier) {
  Row(
    modifier = modifier.padding(14.dp),
  ) {
    Icon(
      imageVector = Icons.Filled.CheckCircle,
      contentDescription = "Rewards Claimed",
      modifier = Modifier.size(28.dp),
      tint = ColorTokens.Success,
    )
    Spacer(modifier = Modifier.width(8.dp))
    Text(
      text = stringResource(R.string.Claim_Rewards_Page_Success_Label),
      modifier = Modifier.align(Alignment.CenterVertically),
      style = MaterialTheme.typography.subtitle1.copy(color = ColorTokens.Success),
    )
  }
}
