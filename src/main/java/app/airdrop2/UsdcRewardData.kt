package app.airdrop2

import airdrop.ui.AirdropListItem.ListItemContent
import airdrop.view.AirdropsUsdcRewardViewState
import app.currency.Currency

/**
 * The reward that the USDC reward screen shows, read from the drop item of its view state: the
 * token it pays with its amount, and the level's token icon ([RewardLevel.name]) and cover image
 * ([RewardLevel.description]) that the blurred cover shows.
 */
internal class UsdcRewardData(val tokens: List<RewardToken>, val level: RewardLevel)

internal class RewardToken(val currency: Currency?, val amount: String?)

internal class RewardLevel(val name: String?, val description: String?)

/** Null while the view state has no drop item (its DEFAULT). */
internal val AirdropsUsdcRewardViewState.rewardData: UsdcRewardData?
    get() = lessons?.let { item ->
        val amount = when (item) {
            is ListItemContent.ActiveItem -> item.rewardInUSD
            is ListItemContent.CompletedItem -> item.rewardInUSD
            is ListItemContent.AvailableItem -> item.rewardInUSD
        }
        UsdcRewardData(
            tokens = listOf(RewardToken(Currency.fromCode(item.currency), amount)),
            level = RewardLevel(item.reward.tokenIconHexaUrl, item.reward.coverImageUrl),
        )
    }
