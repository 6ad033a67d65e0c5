/*
 * Maps the wallet tab's claim-rewards state to the claim rewards page, and the overall claim
 * status picks one of two layouts. When claiming is done, the claimed rewards are grouped by token
 * into summary tiles. In any other status, every reward becomes a row whose icon, glyph, border
 * colour and spinner follow its own step. Both layouts get their title from the receiver's string
 * provider and hand the same claim state to receiver.map for the bottom section.
 */
package app.screens

import amounts.sumOfWld
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Done
import app.claim.mapper.ClaimRewardsMapper
import colors.parseColorOrDefault
import com.lanbetor.R
import app.tokens.ui.WalletTabState
import ui.viewstate.ClaimRewardsPageViewState
import com.lanbetor.walletTab.redux.viewstate.MiddleSectionViewState
import ui.viewstate.RewardItemViewState
import ui.viewstate.TokenClaimedRewardsSummaryViewState
import app.wallet.tokens.ClaimRewardsStatus
import app.wallet.tokens.ClaimRewardsStep
import app.wallet.tokens.WalletTokens
import theme.WorldColors

internal class ClaimRewardsPageStateMapper(
    private val receiver: ClaimRewardsMapper,
) : (WalletTabState) -> ClaimRewardsPageViewState {
    override fun invoke(walletTabState: WalletTabState): ClaimRewardsPageViewState {
        // Only CLAIMING_DONE gives the summary layout; every other status, whatever it is, falls
        // to the reward list with a progress bar.
        when (walletTabState.claimRewards.status) {
            ClaimRewardsStatus.CLAIMING_DONE -> {
                val title =
                    receiver.stringProvider.getString(
                        id = R.string.Claim_Rewards_Page_Success_Title,
                    )
                // Only CLAIMED rewards count, so failed or locked ones leave no trace here.
                // Grouping by symbol gives one tile per token: three claimed rewards across two
                // symbols yield two tiles, in order of first appearance. groupBy never makes an
                // empty group, so first() always has an element.
                val summary =
                    walletTabState.claimRewards.rewards
                        .filter { it.status == ClaimRewardsStep.CLAIMED }
                        .groupBy { it.tokenMeta.symbol }
                        .map { (_, rewards) ->
                            val icon = rewards.first().tokenMeta.icon
                            // The amount is the group's rewards.sumOfWld() behind a dollar sign,
                            // labelled with the first reward's token name rather than its symbol.
                            val amount =
                                receiver.stringProvider.formatString(
                                    R.string.Claim_Rewards_Page_Reward_Item_Amount_Format,
                                    "\$${rewards.sumOfWld()}",
                                    rewards.first().tokenMeta.name,
                                )
                            // The colour comes from the first reward's primaryColor, and
                            // parseColorOrDefault falls back to BackgroundBlue when it can't use
                            // that value.
                            val tokenColor =
                                parseColorOrDefault(
                                    default = WorldColors.BackgroundBlue,
                                    hexColor = rewards.first().tokenMeta.primaryColor,
                                )
                            TokenClaimedRewardsSummaryViewState(
                                tokenBackgroundColor = tokenColor,
                                tokenIconUrl = icon,
                                amount = amount,
                            )
                        }
                // The progress bar is hidden only in this finished layout.
                return ClaimRewardsPageViewState(
                    title = title,
                    showProgressBar = false,
                    middleSection = MiddleSectionViewState.ClaimedSummary(summary),
                    bottomSection = receiver.map(walletTabState.claimRewards),
                )
            }

            else -> {
                val title =
                    receiver.stringProvider.getString(R.string.Claim_Rewards_Page_Title)
                // Rows map one to one and in order, with no filtering. Unlike the summary, each
                // subtitle uses the reward level's own amount and symbol, not a summed total or
                // the token name.
                val rewardItems =
                    walletTabState.claimRewards.rewards.map { rewardItem ->
                        RewardItemViewState(
                            ticker = rewardItem.tokenMeta.symbol,
                            loadingIndicator = (rewardItem.status == ClaimRewardsStep.CLAIMING),
                            iconUrl =
                                when (rewardItem.status) {
                                    // The token icon is kept only before claiming starts; from
                                    // CLAIMING on it is null, and the spinner flag or a Done/Close
                                    // glyph is set instead.
                                    ClaimRewardsStep.LOCKED,
                                    ClaimRewardsStep.CLAIMABLE,
                                    -> rewardItem.tokenMeta.icon

                                    ClaimRewardsStep.CLAIMING,
                                    ClaimRewardsStep.CLAIMED,
                                    ClaimRewardsStep.FAILED,
                                    -> null
                                },
                            centerImageVector =
                                when (rewardItem.status) {
                                    ClaimRewardsStep.LOCKED,
                                    ClaimRewardsStep.CLAIMABLE,
                                    ClaimRewardsStep.CLAIMING,
                                    -> null

                                    // A centre glyph is set only for the two outcome steps,
                                    // CLAIMED and FAILED.
                                    ClaimRewardsStep.CLAIMED -> Icons.Outlined.Done

                                    ClaimRewardsStep.FAILED -> Icons.Outlined.Close
                                },
                            rewardTitle = rewardItem.level.label,
                            subtitle =
                                receiver.stringProvider.formatString(
                                    R.string.Claim_Rewards_Page_Reward_Item_Amount_Format,
                                    "\$${rewardItem.level.amount}",
                                    rewardItem.level.symbol,
                                ),
                            colorBorder =
                                when (rewardItem.status) {
                                    // The border keeps the token colour until the outcome is
                                    // known, then switches to the success or error colour.
                                    ClaimRewardsStep.LOCKED,
                                    ClaimRewardsStep.CLAIMABLE,
                                    ClaimRewardsStep.CLAIMING,
                                    -> parseColorOrDefault(
                                        default = WorldColors.BackgroundBlue,
                                        hexColor = rewardItem.tokenMeta.primaryColor,
                                    )
                                    ClaimRewardsStep.CLAIMED -> WorldColors.Success
                                    ClaimRewardsStep.FAILED -> WorldColors.Error
                                },
                        )
                    }

                return ClaimRewardsPageViewState(
                    title = title,
                    showProgressBar = true,
                    middleSection = MiddleSectionViewState.RewardList(rewardItems),
                    bottomSection = receiver.map(walletTabState.claimRewards),
                )
            }
        }
    }
}
