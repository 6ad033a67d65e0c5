package app.screens

import airdrop.AirdropStatus
import airdrop.AirdropsState
import airdrop.airdrops
import airdrop.data
import airdrop.loaded
import airdrop.reward.AirdropLevelDependencies
import airdrop.status
import airdrop.ui.DropColors
import airdrop.view.AirdropDetailsViewState
import airdrop.view.TokenInfo
import airdrop.view.TokenInfoRow
import app.ui.color.colorOrDefault
import app.ui.compose2.ColorTokens
import com.lanbetor.R

internal class AirdropDetailsViewStateFunction(private val stringProvider: AirdropLevelDependencies) :
  (AirdropsState, String) -> AirdropDetailsViewState {

  override fun invoke(airdropsState: AirdropsState, airdropId: String): AirdropDetailsViewState {
    // An unknown id or an unloaded state both leave this null, because a missing list becomes
    // empty before the search.
    val airdrop = AirdropsState
      .data
      .loaded
      .airdrops
      .getOrNull(airdropsState)
      .orEmpty()
      .find { airdrop -> airdrop.id == airdropId }
    // This reads the status of the loaded state as a whole, not of the matched airdrop. It is null
    // when nothing is loaded.
    val status = AirdropsState
      .data
      .loaded
      .status
      .getOrNull(airdropsState)
    val isLevelLoading = airdropsState.isLessonLoading
    val dependencies = stringProvider
    // The claimed flag is true only when that status is Claimed. A null status shows as not
    // claimed.
    return if (airdrop != null) {
      AirdropDetailsViewState(
        airdrop.id,
        airdrop.name,
        airdrop.token,
        airdrop.description,
        airdrop.logoUrl,
        dependencies.levelMapper.map(airdrop.levels, airdrop.token, isLevelLoading),
        airdrop.currentLevel,
        DropColors(
          colorOrDefault(ColorTokens.accent, airdrop.color),
          colorOrDefault(ColorTokens.accentBackground, airdrop.color),
        ),
        airdrop.claimStatus(),
        airdrop.website ?: "",
        airdrop.termsUrl,
        airdrop.privacyUrl,
        airdrop.name,
        TokenInfo(
          TokenInfoRow(
            R.drawable.ic_user_filled,
            airdrop.claimedUsers.toString(),
            dependencies.stringProvider.getString(R.string.External_Token_Details_Token_Stats_Users_Claimed_Label),
          ),
          // Only the integer part of the reward amount is shown.
          TokenInfoRow(
            R.drawable.ic_trophy,
            "\$${airdrop.totalRewards.split('.')[0]}",
            dependencies.stringProvider.getString(R.string.External_Token_Details_Token_Stats_Rewards_Label),
          ),
        ),
        status is AirdropStatus.Claimed,
      )
    } else {
      // An unmatched id shows the default view state rather than failing.
      AirdropDetailsViewState.DEFAULT
    }
  }
}
