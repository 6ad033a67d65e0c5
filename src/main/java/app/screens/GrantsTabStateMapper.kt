/*
 * Turns a LanbetorGrantState into the grants tab view state. invoke fixes a reference date, finds
 * the grant active at that date and derives a card status from the feature flag and grant status.
 * It then builds the expanded and collapsed card texts, the redeem card for the selected grant and
 * the list of raw cards. Displayed strings come from stringProvider, and all countdowns are
 * measured against the current clock, not the reference date. The helper list builder passes this
 * mapper and the state into its filters and card mapper.
 */
package app.screens

import app.deployment.PriceResult
import app.flags.FeatureFlag.DisableLanbetorGrantsFlag
import app.flags.FeatureFlag.EnableReservationsRedeemingFlag
import app.flags.FeatureFlag.IsWldPriceHiddenFlag
import app.grant.card.DorraLorInfo
import app.grant.card.DorraLorInfo.CardStatus
import app.grant.card.DorraLorInfoRaw
import app.grant.card.RedeemReservedGrantsCardData
import app.grant.overview.ActiveGrantFilter
import app.grant.overview.GrantAfterEpochFilter
import app.grant.overview.GrantComparator
import app.grant.overview.GrantToCardMapper
import app.grant.overview.RedeemReservedGrantsCardMapper
import app.grant.overview.UnflaggedGrantFilter
import app.utils.AppHelperCalls as AppHelpers
import wallet.model.TransactionStatus
import numbers.isZero
import app.signature2.GrantStatus
import app.signature2.Reward
import app.wallet.tokens.TokenSymbol
import com.lanbetor.R
import com.lanbetor.common.util.Strings
import com.lanbetor.domain.model.common.Epoch
import app.grant.state.GrantsTabViewState
import app.grant.state.LanbetorGrantState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import java.math.BigDecimal
import kotlin.math.max
import app.config.GetUserConfigurationValue as UserConfigurationValue
import app.grant.overview.DorraLorMapper
import app.grants.isGenesisGrant
import app.grants.isWelcomeGrant
import app.time.DateTimeProvider

/**
 * Maps the state of lanbetor grants to the view state of the grants tab.
 */
class GrantsTabStateMapper(
    private val dateTimeProvider: DateTimeProvider,
    private val userConfigurationValue: UserConfigurationValue,
    private val stringProvider: Strings,
    private val redeemReservedGrantsCardMapper: RedeemReservedGrantsCardMapper,
    val dorraLorMapper: DorraLorMapper
) {
    operator fun invoke(state: LanbetorGrantState): GrantsTabViewState {
        // Epoch(0L) means no date was selected, so the clock is used instead; e.g. selectedDate 0
        // with the clock at 1000 gives a reference of 1000, while a selectedDate of 500 is used as
        // is.
        val referenceDate = state
            .selectedDate
            .takeIf { it != Epoch(0L) }
            ?: Epoch(dateTimeProvider.currentEpochSeconds())

        // a grant counts as active from 10 seconds before its start until its end
        val currentActiveGrant = state.allGrants.firstOrNull {
            // Example: dateStart 1000 and reference 995 match, because 1000 - 10 = 990 is before
            // 995. The first matching grant in list order wins, and if none matches,
            // Reward.EmptyReward stands in.
            Epoch(it.dateStart.epochSeconds - 10L).isBefore(referenceDate) && it.dateEnd.isAfter(referenceDate)
        } ?: Reward.EmptyReward
        // show empty names and progress while the user data is loading
        val isUserDataLoading = state.allGrants.isEmpty()

        // The disable flag wins over everything. With no active grant, an empty grant list means
        // data is still loading, while a non-empty list with no grant covering the reference date
        // means not available.
        val cardStatus = when {
            userConfigurationValue[DisableLanbetorGrantsFlag] -> CardStatus.NOT_AVAILABLE
            currentActiveGrant is Reward.EmptyReward && isUserDataLoading -> CardStatus.LOADING_DATA
            currentActiveGrant is Reward.EmptyReward && !isUserDataLoading -> CardStatus.NOT_AVAILABLE
            else -> when (currentActiveGrant.status) {
                GrantStatus.ACTIVE_GRANT_READY_TO_REDEEM -> CardStatus.RESERVED
                GrantStatus.ACTIVE_GRANT_REDEEMED_ALL -> CardStatus.CLAIMED
                // A failed transaction on a claimable grant gets its own status, so the card can
                // show the reserved confirmation label again.
                GrantStatus.ACTIVE_GRANT_READY_TO_CLAIM, GrantStatus.READY_TO_CLAIM -> if (currentActiveGrant.transaction.status == TransactionStatus.Failed) {
                    CardStatus.READY_TO_CLAIM_AFTER_FAILURE
                } else {
                    CardStatus.READY_TO_CLAIM
                }

                // A pending transaction is shown as reserved, the same as a grant that is ready to
                // redeem.
                GrantStatus.ACTIVE_GRANT_WITH_PENDING_TRANSACTION -> CardStatus.RESERVED
                GrantStatus.ACTIVE_GRANT_MINING -> CardStatus.IN_PROGRESS
                GrantStatus.ACTIVE_GRANT_NOT_MINTED -> CardStatus.NOT_AVAILABLE
                GrantStatus.ACTIVE_GRANT_IN_FUTURE -> CardStatus.IN_FUTURE
                GrantStatus.IN_PAST -> CardStatus.NOT_AVAILABLE
                else -> CardStatus.NOT_AVAILABLE
            }
        }

        // Used only inside the verification status texts below.
        val grantLabel = when {
            currentActiveGrant.isWelcomeGrant() -> stringProvider.getString(R.string.Grant_Welcome_Grant_Overview_Label)
            currentActiveGrant.isGenesisGrant() -> stringProvider.getString(R.string.Grant_Genesis_Grant_Overview_Label)
            else -> currentActiveGrant.dateStart.formatAs("MMMM yyyy")
        }

        // Unlike grantLabel, this checks only for the welcome grant, so a genesis grant still gets
        // its start month and year here.
        val grantOverviewTitle = if (!currentActiveGrant.isWelcomeGrant()) {
            currentActiveGrant.dateStart.formatAs("MMMM yyyy")
        } else {
            stringProvider.getString(R.string.Grant_Welcome_Grant_Overview_Label)
        }

        // expandedEndDate is the number of seconds from the clock until the active grant ends,
        // floored at 0; e.g. an end of 2000 with the clock at 2500 gives 0, not -500.
        val expandedState = DorraLorInfo.ExpandedInfo(
            grantId = currentActiveGrant.grantId,
            expandedCardLabel = if (currentActiveGrant.isWelcomeGrant()) {
                stringProvider.getString(R.string.Grant_Welcome_Grant_Title)
            } else {
                currentActiveGrant.dateStart.formatAs("dd MMM")
            },
            expandedCardLabelDescription = stringProvider.getFormattedString(
                if (currentActiveGrant.isWelcomeGrant()) {
                    R.string.Grant_Welcome_Grant_Subtitle
                } else if (state.isUserVerified) {
                    R.string.Lanbetor_Tab_Grant_Claim_Subtitle
                } else {
                    R.string.Lanbetor_Tab_Grant_Reserve_Subtitle
                },
                currentActiveGrant.rawTokenAmount
            ),
            buttonText = if (state.isUserVerified) {
                stringProvider.getString(R.string.Lanbetor_Tab_Claim_Grant_Button_Title)
            } else {
                stringProvider.getString(R.string.Lanbetor_Tab_Reserve_Grant_Button_Title)
            },
            socialsData = DorraLorInfo.SocialData(
                socialsItems = buildList<DorraLorInfo.SocialItemData> {
                    // Limited shows the formatted count and Unlimited shows ∞; any other Limit
                    // value adds no claim-limit row.
                    val maxReservations = currentActiveGrant.maxReservations
                    if (maxReservations is Reward.Limit.Limited) {
                        add(buildClaimLimitItem(currentActiveGrant, AppHelpers.formatNumber(maxReservations.count)))
                    } else if (maxReservations == Reward.Limit.Unlimited) {
                        add(buildClaimLimitItem(currentActiveGrant, "∞"))
                    }
                    // Welcome grants skip the claimed-count row; for other grants the total
                    // reservations are shown over an open-ended ∞.
                    if (!currentActiveGrant.isWelcomeGrant()) {
                        add(
                            DorraLorInfo.ExpandedInfoPart(
                                title = stringProvider.getString(R.string.Grant_Status_Claimed_Count_Label),
                                count = "${AppHelpers.formatNumber(currentActiveGrant.totalReservations)} / ∞"
                            )
                        )
                    }
                }.toImmutableList()
            ),
            expandedEndDate = max(
                a = 0L,
                b = currentActiveGrant.dateEnd.epochSeconds - dateTimeProvider.currentEpochSeconds()
            )
        )

        val nextGrant =
            state.allGrants.find { it.dateStart.isAfter(currentActiveGrant.dateEnd) }
        // With no next grant, Epoch(0) is used: the label formats epoch zero and the time left
        // floors at 0.
        val nextGrantDate = nextGrant?.dateStart ?: Epoch(0L)
        val collapsedState = DorraLorInfo.CollapsedInfo(
            collapsedCardLabel = stringProvider.getString(R.string.Lanbetor_Tab_Grant_Next_Label),
            collapsedCardLabelDescription = nextGrantDate.formatAs("dd MMM HH:mm"),
            collapsedCardTimeLeft = max(
                a = 0L,
                b = nextGrantDate.epochSeconds - dateTimeProvider.currentEpochSeconds()
            )
        )

        var verifToClaimDescription = ""
        // Only a reserved card gets a description; every other status leaves it empty.
        verifToClaimDescription = when (cardStatus) {
            CardStatus.RESERVED -> stringProvider.getString(R.string.Lanbetor_Tab_Grant_Reservation_Description)
            else -> ""
        }

        // Determine status text
        var verificationStatus = ""
        // This when has no else branch, so it must list every CardStatus value, and a new status
        // needs a branch here. Only the failed-claim, reserved and mining states get a title.
        verificationStatus = when (cardStatus) {
            CardStatus.READY_TO_CLAIM -> ""
            CardStatus.READY_TO_CLAIM_AFTER_FAILURE -> stringProvider.getFormattedString(R.string.Lanbetor_Tab_Grant_Card_Reserved_Confirmation_Label, grantLabel)
            CardStatus.CLAIMED -> ""
            CardStatus.RESERVED -> stringProvider.getFormattedString(R.string.Lanbetor_Tab_Grant_Card_Reserved_Confirmation_Label, grantLabel)
            CardStatus.IN_PROGRESS -> stringProvider.getFormattedString(R.string.Lanbetor_Tab_Grant_Card_Mining_Warning_Label, grantLabel)
            CardStatus.IN_FUTURE -> ""
            CardStatus.NOT_AVAILABLE -> ""
            CardStatus.LOADING_DATA -> ""
        }

        val isWelcomeGrant = currentActiveGrant.isWelcomeGrant()
        val grantDetails = buildGrantDetails(
            flowType = state.flowType,
            currentActiveGrant = currentActiveGrant,
            userWalletAddress = state.userWalletAddress
        )
        val dorraLorInfo = DorraLorInfo(
            id = currentActiveGrant.grantId,
            cardStatus = cardStatus,
            expandedState = expandedState,
            collapsedState = collapsedState,
            verificationStatusDescription = verifToClaimDescription,
            verificationStatusTitle = verificationStatus,
            isWelcomeGrant = isWelcomeGrant,
            grantDetails = grantDetails
        )

        // The redeem card reads strings, flags and the currency formatter through this mapper's
        // fields. It describes state.selectedGrant, which may differ from the active grant shown
        // above.
        val redeemMapper = redeemReservedGrantsCardMapper
        val buttonTitle = redeemMapper.stringProvider.getString(R.string.Verify_To_Redeem_Button_Title)
        val buttonSubtitle = redeemMapper.stringProvider.getString(R.string.Verify_To_Redeem_Button_Subtitle)
        val tokenAmountLabel = "${state.selectedGrant.grant.rawTokenAmount} ${TokenSymbol.WLD}"
        val isPriceVisible = !redeemMapper.userConfigurationValue[IsWldPriceHiddenFlag]
        // the redeem card is shown only for a reserved grant with a non-zero amount
        val isRedeemCardVisible = !state.isRedeemInProgress &&
                state.selectedGrant.grant.status == GrantStatus.ACTIVE_GRANT_READY_TO_REDEEM &&
                state.selectedGrant.grant != Reward.EmptyReward &&
                redeemMapper.userConfigurationValue[EnableReservationsRedeemingFlag] &&
                !(state.selectedGrant.grant.rawTokenAmount.toBigDecimalOrNull() != null &&
                        BigDecimal(state.selectedGrant.grant.rawTokenAmount).isZero())
        val priceResult = state.priceResult
        // An amount that does not parse counts as zero for the dollar value. For visibility, only
        // an amount that parses to zero hides the card, so "0.00" hides it but "abc" does not.
        val tokenAmount = state.selectedGrant.grant.rawTokenAmount.toBigDecimalOrNull() ?: BigDecimal.ZERO
        // Example: amount 3 at price 2.5 gives "$" followed by 7.5 formatted with 2 as the first
        // argument. Without a valid price the value is "-".
        val dollarValue = if (priceResult is PriceResult.Valid) {
            "\$" + redeemMapper.currencyFormatter.format(2, tokenAmount * priceResult.price)
        } else {
            "-"
        }
        val dollarAmountLabel = redeemMapper.stringProvider.getFormattedString(
            R.string.Verify_To_Redeem_Dollar_Amount_Value_Label,
            dollarValue
        )
        val redeemLabel = redeemMapper.stringProvider.getString(R.string.Verify_To_Redeem_Redeem_Label)
        // Arguments are positional, so their order must match the RedeemReservedGrantsCardData
        // constructor; the eighth is true when the user is not verified.
        val cardData = RedeemReservedGrantsCardData(
            isRedeemCardVisible,
            isPriceVisible,
            buttonTitle,
            buttonSubtitle,
            tokenAmountLabel,
            dollarAmountLabel,
            redeemLabel,
            !state.isUserVerified,
            state.selectedGrant.id
        )

        // A redeem or claim in progress disables grant actions until both have finished.
        val areGrantActionsEnabled = !(state.isRedeemInProgress || state.isClaimInProgress)

        return GrantsTabViewState(
            activeCardData = dorraLorInfo,
            cardData = cardData,
            areGrantActionsEnabled = areGrantActionsEnabled,
            dorraLorInfoRawList = buildImmutableDorraLorInfoRawList(state),
        )
    }

    /**
     * The filtered, sorted and mapped grants come first. Then the first active grant and the first
     * eligible grant each add an overview card, so one grant can appear in the list more than
     * once.
     */
    private fun buildImmutableDorraLorInfoRawList(state: LanbetorGrantState): ImmutableList<DorraLorInfoRaw> {
        return buildList<DorraLorInfoRaw> {
            // The filters run in order (active, unflagged, after epoch), and only grants passing
            // all three are sorted by GrantComparator and mapped to cards.
            addAll(
                state
                    .allGrants
                    .asSequence()
                    .filter(ActiveGrantFilter(this@GrantsTabStateMapper))
                    .filter(UnflaggedGrantFilter)
                    .filter(GrantAfterEpochFilter(state))
                    .sortedWith(GrantComparator())
                    .map(GrantToCardMapper(this@GrantsTabStateMapper, state))
            )
            // find stops at the first match, so at most one overview card comes from active grants
            // and at most one from eligible grants.
            state.allGrants.find {
                it.isActiveGrant()
            }?.let { add(buildOverviewCard(state, it)) }
            state.allGrants.find {
                it.isEligible()
            }?.let { add(buildOverviewCard(state, it)) }
        }.toImmutableList()
    }
}
