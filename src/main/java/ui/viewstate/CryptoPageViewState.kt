package ui.viewstate

import jf0.a_2
import app.menu2.AdditionalOption

/**
 * pendingRewardsCard is nullable, so this state may carry no pending rewards card.
 */
data class CryptoPageViewState(
    val options: a_2<AdditionalOption>,
    val tokens: a_2<TokenGridItem>,
    val rewardsLabel: String,
    val pendingRewardsCard: PendingRewardsViewState?,
    val dropsEnabled: Boolean,
)
