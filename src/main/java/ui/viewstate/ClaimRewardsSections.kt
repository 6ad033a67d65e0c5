package ui.viewstate

import androidx.compose.ui.graphics.Color

/** The middle section of the claim-rewards page. */
sealed class ContentState

/** While claiming: every reward item, grouped on the page by token. */
data class GroupedContentState(val items: List<RewardItemViewState>) : ContentState() {
    companion object {
        /** Two rewards of one token, for previews. */
        val previewState = GroupedContentState(
            listOf(
                RewardItemViewState("WLD", false, null, null, "Level 1", "\$5 WLD", Color(0xFF2F6BFF)),
                RewardItemViewState("WLD", true, null, null, "Level 2", "\$10 WLD", Color(0xFF2F6BFF)),
            ),
        )
    }
}

/** After the claim: one summary line per token. */
data class LoadedContentState(val items: List<TokenClaimedRewardsSummaryViewState>) : ContentState()

/** The page's middle section (ClaimRewardsPageViewState names its type so). */
typealias AccountSubsectionElementId = ContentState

/** The page's bottom section, the claim button and its messages (ClaimRewardsPageViewState names its type so). */
typealias ClaimMode = ClaimRewardsViewState

/** The token a reward item is paid in; the grouped list groups by it. */
val RewardItemViewState.ticker: String get() = cryptoTicker
