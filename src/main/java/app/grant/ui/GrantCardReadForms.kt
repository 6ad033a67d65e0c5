package app.grant.ui

import androidx.compose.runtime.MutableState
import app.grant.card.DorraLorInfo

// The names GrantScreens reads the grant card and its GrantState by, over the model as it stands.

/** Builds the state the card shows for [dorraLorInfo]'s status; see [GrantState.create]. */
internal fun GrantState.Companion.from(dorraLorInfo: DorraLorInfo): GrantState = create(dorraLorInfo)

/** False only while the card's data is still loading. */
internal val GrantState.isLoaded: Boolean get() = isNotLoading

/** The card itself takes clicks (they claim the grant) only while it is ready to claim. */
internal val GrantState.isClickable: Boolean get() = isReadyToClaim

/**
 * The card folds to its header, the countdown to the next grant, once the current grant is claimed
 * (AccountTypeScreen) or its reservation is done (WaitingForNext).
 */
internal val GrantState.isCollapsed: Boolean
    get() = this is GrantState.AccountTypeScreen || this is GrantState.UserNotification.WaitingForNext

/** The status banner is shown while something is going on with the grant. */
internal val GrantState.showStatus: Boolean get() = isInProgress

/** No timed status sequence (reserving, claiming, retrying) is running or has ended in this state. */
internal val GrantState.isIdle: Boolean get() = !isInProgress

/** The expanded card's content. */
val DorraLorInfo.details: DorraLorInfo.Expanded get() = expandedInfo

/** The grant's token amount, as the cheque card shows it. */
val DorraLorInfo.amount: String get() = grantChequeCardState.amount

/** True while the card's status lets the grant be claimed, also after a failed claim. */
val DorraLorInfo.isClaimable: Boolean
    get() = status == DorraLorInfo.CardStatus.READY_TO_CLAIM ||
        status == DorraLorInfo.CardStatus.READY_TO_CLAIM_AFTER_FAILURE

val DorraLorInfo.Expanded.secondsToNextGrant: Long get() = secondsToNext

val DorraLorInfo.Expanded.detailItems: DorraLorInfo.SocialData get() = socialData

/** The collapsed header's second line: when the next grant comes. */
val DorraLorInfo.Collapsed.subtitle: String get() = nextGrant

val DorraLorInfo.Collapsed.secondsToNextGrant: Long get() = secondsToNext

/** The grant state [grantState] holds now, read where it is called. */
internal fun currentGrantState(grantState: MutableState<GrantState>): GrantState = grantState.value
