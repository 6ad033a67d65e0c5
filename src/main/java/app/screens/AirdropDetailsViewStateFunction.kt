/*
 * Builds the details view state for one airdrop id from the airdrops state. It looks the airdrop
 * up only in an available list and copies its fields across. Its levels go through the injected
 * level mapper, and its color is parsed with a default. It also builds a stat row of claimed users
 * and the USD reward. An unknown id, or a list that is not available, yields the default view
 * state.
 */
package app.screens

import airdrop.Airdrops
import airdrop.AirdropsState
import airdrop.reward.AirdropLevelDependencies
import airdrop.reward.stringProvider
import airdrop.ui.DropColors
import airdrop.view.AirdropDetailsViewState
import airdrop.view.TokenInfo
import airdrop.view.TokenInfoRow
import app.core.platform.PlatformColors.parseColorOrDefault as colorOrDefault
import app.ui.compose2.ColorTokens
import com.lanbetor.R

/**
 * The parameter named stringProvider holds the whole AirdropLevelDependencies, which supplies both
 * the level mapper and the string provider used below.
 */
internal class AirdropDetailsViewStateFunction(private val stringProvider: AirdropLevelDependencies) :
  (AirdropsState, String) -> AirdropDetailsViewState {

  override fun invoke(airdropsState: AirdropsState, airdropId: String): AirdropDetailsViewState {
    // Any other Airdrops state becomes an empty list, so find returns null and the default state
    // is returned. When ids repeat, the first match wins.
    val airdrop = (airdropsState.airdrops as? Airdrops.AirdropsAvailable)
      ?.airdrops
      .orEmpty()
      .find { airdrop -> airdrop.id == airdropId }
    val isLevelLoading = airdropsState.isLessonLoading
    val dependencies = stringProvider
    return if (airdrop != null) {
      AirdropDetailsViewState(
        airdrop.id,
        airdrop.title,
        airdrop.type,
        airdrop.description,
        airdrop.iconUrl,
        dependencies.airdropLevelMapper.mapAirdropLevels(airdrop.levels, airdrop.type, isLevelLoading),
        airdrop.cardLevelCooldownInSeconds,
        DropColors(
          colorOrDefault(ColorTokens.defaultDropColor, airdrop.colorHex),
        ),
        airdrop.progress,
        airdrop.currency.orEmpty(),
        airdrop.mappedSymbol,
        airdrop.tokenIcon,
        airdrop.tokenName,
        TokenInfoRow(
          TokenInfo(
            R.drawable.ic_user_filled,
            airdrop.claimedCount.toString(),
            dependencies.stringProvider.getString(R.string.External_Token_Details_Token_Stats_Users_Claimed_Label),
          ),
          // Only the integer part of the reward amount is shown.
          TokenInfo(
            R.drawable.ic_trophy,
            "\$${airdrop.totalRewardInUSD.split('.')[0]}",
            dependencies.stringProvider.getString(R.string.External_Token_Details_Token_Stats_Rewards_Label),
          ),
        ),
        // The screen shows its refresh indicator while a lesson of the drop is being opened.
        isLevelLoading,
      )
    } else {
      AirdropDetailsViewState.DEFAULT
    }
  }
}
