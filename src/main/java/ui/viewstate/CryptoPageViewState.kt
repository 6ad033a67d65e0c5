/*
 * Crypto page state: option entries, token grid items, rewards label, an optional pending-rewards
 * card and a drops flag.
 */
package ui.viewstate

import kotlinx.collections.immutable.ImmutableList
import app.menu2.AdditionalOption

data class CryptoPageViewState(
    val options: ImmutableList<AdditionalOption>,
    val tokens: ImmutableList<TokenGridItem>,
    val rewardsLabel: String,
    val pendingRewardsCard: PendingRewardsViewState?,
    val dropsEnabled: Boolean,
)
