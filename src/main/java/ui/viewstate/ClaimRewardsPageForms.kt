package ui.viewstate

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.wallet.tokens.WalletTokens

/*
 * The claim-rewards page's view states under the argument names its mapper
 * (app.screens.ClaimRewardsPageStateMapper) builds them by.
 */

/** One reward row while claiming. */
fun RewardItemViewState(
    ticker: WalletTokens.TokenSymbol,
    loadingIndicator: Boolean,
    iconUrl: String?,
    centerImageVector: ImageVector?,
    rewardTitle: String,
    subtitle: String,
    colorBorder: Color,
): RewardItemViewState =
    RewardItemViewState(
        cryptoTicker = ticker.value,
        claiming = loadingIndicator,
        iconUrl = iconUrl,
        iconVector = centerImageVector,
        label = rewardTitle,
        reward = subtitle,
        color = colorBorder,
    )

/** One summary line per token after the claim. */
fun TokenClaimedRewardsSummaryViewState(
    tokenBackgroundColor: Color,
    tokenIconUrl: String,
    amount: String,
): TokenClaimedRewardsSummaryViewState =
    TokenClaimedRewardsSummaryViewState(iconUrl = tokenIconUrl, text = amount, color = tokenBackgroundColor)
