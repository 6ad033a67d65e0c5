/*
 * Renders the top block of the grants tab as one grid item: a centered column with the grants
 * header, the claim content, an optional redeem card and an optional history label. Every value
 * shown comes from the GrantsTabViewState passed to the constructor, and user actions are
 * forwarded to the constructor callbacks. The class keeps no state of its own.
 */
package app.grants.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.grant.state.GrantsTabViewState
import app.grant.ui.ClaimContent
import app.grant.ui.RedeemCard
import app.signature2.GrantId
import app.ui.components2.spacerHeight
import app.ui.compose2.ColorTokens
import app.ui.compose2.labelStyle
import com.lanbetor.R

class GrantsTabItem(
  private val state: GrantsTabViewState,
  private val onCodeEntered: (String) -> Unit,
  private val onRefresh: () -> Unit,
  private val onClose: () -> Unit,
  private val changedFlags: Int,
  private val onHistoryClick: () -> Unit,
  private val onGrantSelected: (GrantId) -> Unit,
) : @Composable (LazyGridItemScope) -> Unit {

  @Composable
  override fun invoke(interval: LazyGridItemScope) {
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {

      grantsHeader()
      spacerHeight(60.dp)
      // onClose is wrapped in a lambda remembered against onClose. The same wrapper instance is
      // therefore passed on recomposition until a different onClose arrives.
      ClaimContent(
        state.dorraLorInfo,
        // The button spins only while a claim or redeem runs (redeem by code is always available).
        !state.isEnabled,
        onCodeEntered,
        onRefresh,
        remember(onClose) { { onClose() } },
        onHistoryClick
      )

      // The 24dp spacer sits inside the check, so a hidden card leaves no gap.
      if (state.redeemReservedGrantsCardData.isVisible) {
        spacerHeight(24.dp)
        RedeemCard(
          state.redeemReservedGrantsCardData,
          onGrantSelected
        )
      }

      // This block draws only the history label and its spacing, and only when pastGrants has
      // entries. It does not render the past grants themselves.
      if (state.pastGrants.isNotEmpty()) {
        spacerHeight(40.dp)
        Text(
          modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth(),
          text = stringResource(R.string.Grants_Tab_History_Label),
          style = MaterialTheme.typography.labelStyle().copy(color = ColorTokens.text)
        )
        spacerHeight(16.dp)
      }
    }
  }
}
