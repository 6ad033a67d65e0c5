package app.screens

import app.deployment.PriceResult
import app.dorralor.GrantChequeCardViewState
import app.grant.card.DorraLorInfo
import app.grant.card.GrantItem
import app.grant.overview.ActiveGrantFilter
import app.grant.overview.GrantToCardMapper
import app.grant.state.LanbetorGrantState
import app.signature2.GrantId
import app.signature2.GrantStatus
import app.signature2.Reward
import com.lanbetor.domain.model.common.Epoch
import com.lanbetor.domain.model.crypto.EtherAddress
import currency.CurrencyFormatter
import java.math.BigDecimal
import kotlinx.collections.immutable.ImmutableList

/*
 * The call forms the grants tab's mapper (GrantsTabStateMapper) builds its cards and reads the
 * grant state by. Its card helpers are DorraLorMapper's.
 */

/** The active grant's expanded card. */
fun DorraLorInfo.Companion.ExpandedInfo(
    grantId: GrantId,
    expandedCardLabel: String,
    expandedCardLabelDescription: String,
    buttonText: String,
    socialsData: DorraLorInfo.SocialData,
    expandedEndDate: Long,
): DorraLorInfo.Expanded =
    DorraLorInfo.Expanded(
        grantId = grantId.value,
        title = expandedCardLabel,
        subtitle = expandedCardLabelDescription,
        buttonLabel = buttonText,
        secondsToNext = expandedEndDate,
        socialData = socialsData,
    )

/** The rows under the expanded card. */
fun DorraLorInfo.Companion.SocialData(socialsItems: ImmutableList<DorraLorInfo.SocialItemData>): DorraLorInfo.SocialData =
    DorraLorInfo.SocialData(items = socialsItems)

/** One row under the expanded card: its title and its count. */
fun DorraLorInfo.Companion.ExpandedInfoPart(title: String, count: String): DorraLorInfo.SocialItemData =
    DorraLorInfo.SocialItemData(title = title, value = count)

/** The collapsed card: the next grant's label, date and the seconds left until it. */
fun DorraLorInfo.Companion.CollapsedInfo(
    collapsedCardLabel: String,
    collapsedCardLabelDescription: String,
    collapsedCardTimeLeft: Long,
): DorraLorInfo.Collapsed =
    DorraLorInfo.Collapsed(
        title = collapsedCardLabel,
        nextGrant = collapsedCardLabelDescription,
        secondsToNext = collapsedCardTimeLeft,
    )

/** A grant is being claimed or reserved. */
val LanbetorGrantState.isClaimInProgress: Boolean get() = grantClaimingOrReserving

/** The reserved grant is being redeemed: the claim-or-reserve action runs on a grant ready to redeem. */
val LanbetorGrantState.isRedeemInProgress: Boolean
    get() = grantClaimingOrReserving && selectedGrant.grant.status == GrantStatus.ACTIVE_GRANT_READY_TO_REDEEM

/** The WLD price the grant amounts are valued at. */
val LanbetorGrantState.priceResult: PriceResult get() = lanbetorTokenPrice

/** The selected grant's id. */
val LanbetorGrantState.SelectedGrant.id: GrantId get() = grant.grantId

/** The date in the given pattern, e.g. "MMMM yyyy". */
fun Epoch.formatAs(pattern: String): String = format(pattern)

/**
 * The coming grant (its window not open yet): the history (ActiveGrantFilter) leaves it out, and its
 * overview card counts down to it (GrantStatusMapper's IN_FUTURE). A reserved grant ready to redeem
 * is in the history already.
 */
fun Reward.isActiveGrant(): Boolean = status == GrantStatus.IN_FUTURE

/** A grant the user can take now: ready to claim (one reserved and ready to redeem is in the history). */
fun Reward.isEligible(): Boolean = status == GrantStatus.READY_TO_CLAIM

/** The amount with [decimals] fraction digits. */
fun CurrencyFormatter.format(decimals: Int, amount: BigDecimal): String = formatDecimal(decimals, amount)

/** The claim limit row of the expanded card: reservations out of [maxAmount]. */
fun GrantsTabStateMapper.buildClaimLimitItem(grant: Reward, maxAmount: String): DorraLorInfo.SocialItemData =
    dorraLorMapper.buildReservedCountRow(grant, maxAmount)

/** The cheque card of a grant. */
fun GrantsTabStateMapper.buildGrantDetails(
    flowType: LanbetorGrantState.FlowType,
    currentActiveGrant: Reward,
    userWalletAddress: EtherAddress,
): GrantChequeCardViewState = dorraLorMapper.buildGrantDetails(flowType, currentActiveGrant, userWalletAddress.value.value)

/** The overview card of a grant. */
fun GrantsTabStateMapper.buildOverviewCard(state: LanbetorGrantState, grant: Reward): GrantItem =
    dorraLorMapper.buildOverviewCard(state, grant)

/** The past-grant filter, over the tab mapper's card helpers. */
fun ActiveGrantFilter(mapper: GrantsTabStateMapper): ActiveGrantFilter = ActiveGrantFilter(mapper.dorraLorMapper)

/** The grant-to-card mapping, over the tab mapper's card helpers. */
fun GrantToCardMapper(mapper: GrantsTabStateMapper, state: LanbetorGrantState): GrantToCardMapper =
    GrantToCardMapper(mapper.dorraLorMapper, state)
