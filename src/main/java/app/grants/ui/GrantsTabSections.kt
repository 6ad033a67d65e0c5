package app.grants.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import app.grant.card.GrantItem
import app.grant.card.RedeemReservedGrantsCardData
import app.grant.state.GrantsTabViewState
import app.signature2.GrantId

/**
 * The grants tab's full-width top grid item (see [GrantsTabItem]): header, claim card, the
 * reserved-grants card and the history label. [onExpand] runs when the claim card folds.
 */
@Composable
fun LazyGridItemScope.grantsTopSection(
    state: GrantsTabViewState,
    onCodeEntered: (String) -> Unit,
    onExpand: () -> Unit,
    onClose: () -> Unit,
    onRefresh: () -> Unit,
    onGrantSelected: (GrantId) -> Unit,
) {
    GrantsTabItem(state, onCodeEntered, onRefresh, onClose, 0, onExpand, onGrantSelected).invoke(this)
}

/** A past grant's id, the grid key of its card. */
val GrantItem.id: String get() = grantId

/** Whether the reserved-grants card is shown. */
val RedeemReservedGrantsCardData.isVisible: Boolean get() = showCard
