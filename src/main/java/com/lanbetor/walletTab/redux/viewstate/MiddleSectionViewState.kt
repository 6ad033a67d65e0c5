package com.lanbetor.walletTab.redux.viewstate

import ui.viewstate.ContentState
import ui.viewstate.GroupedContentState
import ui.viewstate.LoadedContentState
import ui.viewstate.RewardItemViewState
import ui.viewstate.TokenClaimedRewardsSummaryViewState

/** The claim-rewards page's middle section (ui.viewstate.ContentState), by the names its mapper uses. */
object MiddleSectionViewState {
    /** After the claim: one summary line per token. */
    fun ClaimedSummary(items: List<TokenClaimedRewardsSummaryViewState>): ContentState = LoadedContentState(items)

    /** While claiming: every reward item. */
    fun RewardList(items: List<RewardItemViewState>): ContentState = GroupedContentState(items)
}
