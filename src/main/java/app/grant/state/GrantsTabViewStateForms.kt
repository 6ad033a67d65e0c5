package app.grant.state

import app.collections.toActionList
import app.grant.card.DorraLorInfo
import app.grant.card.GrantItem
import app.grant.card.RedeemReservedGrantsCardData

/** The grants tab's view state under the names its mapper (app.screens.GrantsTabStateMapper) builds it by. */
fun GrantsTabViewState(
    activeCardData: DorraLorInfo,
    cardData: RedeemReservedGrantsCardData,
    areGrantActionsEnabled: Boolean,
    dorraLorInfoRawList: List<GrantItem>,
): GrantsTabViewState =
    GrantsTabViewState(
        dorraLorInfo = activeCardData,
        redeemReservedGrantsCardData = cardData,
        isEnabled = areGrantActionsEnabled,
        pastGrants = dorraLorInfoRawList.toActionList(),
    )
