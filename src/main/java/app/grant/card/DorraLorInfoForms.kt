package app.grant.card

import app.dorralor.GrantChequeCardViewState
import app.signature2.GrantId

/*
 * The grants tab's cards under the names the tab's mapper (app.screens.GrantsTabStateMapper)
 * builds them by.
 */

/** A past or overview grant card of the grants tab's list. */
typealias DorraLorInfoRaw = GrantItem

/** The active grant's card: the verification status title is its informative label, the description its warning label. */
fun DorraLorInfo(
    id: GrantId,
    cardStatus: DorraLorInfo.CardStatus,
    expandedState: DorraLorInfo.Expanded,
    collapsedState: DorraLorInfo.Collapsed,
    verificationStatusDescription: String,
    verificationStatusTitle: String,
    isWelcomeGrant: Boolean,
    grantDetails: GrantChequeCardViewState,
): DorraLorInfo =
    DorraLorInfo(
        grantId = id.value,
        status = cardStatus,
        expandedInfo = expandedState,
        collapsedInfo = collapsedState,
        warningLabel = verificationStatusDescription,
        informativeLabel = verificationStatusTitle,
        isWelcomeGrant = isWelcomeGrant,
        grantChequeCardState = grantDetails,
    )
