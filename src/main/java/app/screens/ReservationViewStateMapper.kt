/*
 * Turns the grant reservation state into the reservation screen's view state. Most labels and the
 * reservation status are chosen from the selected grant's action status, and all text comes from
 * the dependencies' string provider. Genesis grants get their own title and ticket type. The
 * ticket card combines the grant's entitlement period, the current time, the raw token amount and
 * the shortened wallet address. The buttons are shown only when the grants feature flag is off and
 * claiming is available.
 */
package app.screens

import app.grant.state.LanbetorGrantState
import app.grant.GrantScreenDependencies
import app.orb.reservation.ReservationViewState
import app.orb.reservation.ReservationViewState.ReservationStatus
import app.dorralor.GrantChequeCardViewState
import app.dorralor.GrantChequeCardType as GrantChequeType
import app.flags.FeatureFlag
import app.grants.isGenesis
import app.wallet.tokens.WalletTokens.TokenSymbol
import app.signature2.Reward
import com.lanbetor.R

/**
 * Maps [LanbetorGrantState] to [ReservationViewState].
 */
class ReservationViewStateMapper(
    private val p: GrantScreenDependencies
) : (LanbetorGrantState) -> ReservationViewState {
    override fun invoke(state: LanbetorGrantState): ReservationViewState {
        val grantId = state.selectedGrant.grant.grantId
        // Completed is checked before genesis, so a completed genesis grant gets the success
        // title, not the amount title.
        val title =
            when {
                state.selectedGrant.actionStatus == LanbetorGrantState.SelectedGrant.ActionStatus.ActionStatusCompleted -> {
                    p.stringProvider.getString(R.string.Grant_Reservation_Cheque_Success_Title)
                }

                // The title argument is the raw amount, a space and the WLD symbol; for example an
                // amount of 25 gives 25, a space, then the symbol.
                state.selectedGrant.grant.isGenesis -> {
                    p.stringProvider.formatString(
                        R.string.Genesis_Grant_Reservation_Cheque_Title,
                        state.selectedGrant.grant.rawTokenAmount + ' ' + TokenSymbol.WLD
                    )
                }

                else -> {
                    p.stringProvider.getString(R.string.Grant_Reservation_Cheque_Title)
                }
            }
        // Only Completed changes the description; Failed, Loading, None and Idle share the default
        // text.
        val description =
            if (state.selectedGrant.actionStatus == LanbetorGrantState.SelectedGrant.ActionStatus.ActionStatusCompleted) {
                p.stringProvider.getString(
                    R.string.Grant_Reservation_Cheque_Success_Description
                )
            } else {
                p.stringProvider.getString(R.string.Grant_Reservation_Cheque_Description)
            }

        // None and Idle share the reserve label, Failed offers a retry, Completed offers continue,
        // and Loading leaves the title empty. This when and the two below have no else, so a new
        // ActionStatus constant fails compilation until each gets a branch.
        val buttonTitle =
            when (state.selectedGrant.actionStatus) {
                LanbetorGrantState.SelectedGrant.ActionStatus.ActionStatusNone -> {
                    p.stringProvider.getString(R.string.Grant_Reservation_Cheque_Reserve_Button)
                }

                LanbetorGrantState.SelectedGrant.ActionStatus.ActionStatusLoading -> {
                    ""
                }

                LanbetorGrantState.SelectedGrant.ActionStatus.ActionStatusFailed -> {
                    p.stringProvider.getString(R.string.Grant_Reservation_Cheque_Try_Again_Button)
                }

                LanbetorGrantState.SelectedGrant.ActionStatus.ActionStatusCompleted -> {
                    p.stringProvider.getString(R.string.Grant_Reservation_Cheque_Continue_Button)
                }

                LanbetorGrantState.SelectedGrant.ActionStatus.ActionStatusIdle -> {
                    p.stringProvider.getString(R.string.Grant_Reservation_Cheque_Reserve_Button)
                }
            }

        // The secondary button label is the same for every status.
        val secondaryButtonTitle =
            p.stringProvider.getString(R.string.Grant_Reservation_Cheque_Find_Orb_Button)

        // None maps to NotStarted, Idle to Pending and Completed to Confirmed; Loading and Failed
        // keep their names.
        val reservationStatus =
            when (state.selectedGrant.actionStatus) {
                LanbetorGrantState.SelectedGrant.ActionStatus.ActionStatusNone -> ReservationStatus.NotStarted
                LanbetorGrantState.SelectedGrant.ActionStatus.ActionStatusLoading -> ReservationStatus.Loading
                LanbetorGrantState.SelectedGrant.ActionStatus.ActionStatusFailed -> ReservationStatus.Failed
                LanbetorGrantState.SelectedGrant.ActionStatus.ActionStatusCompleted -> ReservationStatus.Confirmed
                LanbetorGrantState.SelectedGrant.ActionStatus.ActionStatusIdle -> ReservationStatus.Pending
            }

        // None and Idle have no status label, so the text stays empty until a reservation is in
        // progress, has failed or has succeeded.
        val reservationStatusText =
            when (state.selectedGrant.actionStatus) {
                LanbetorGrantState.SelectedGrant.ActionStatus.ActionStatusLoading -> {
                    p.stringProvider.getString(R.string.Grant_Reservation_Cheque_Reservation_Progress_Label)
                }

                LanbetorGrantState.SelectedGrant.ActionStatus.ActionStatusFailed -> {
                    p.stringProvider.getString(R.string.Grant_Reservation_Cheque_Reservation_Failure_Label)
                }

                LanbetorGrantState.SelectedGrant.ActionStatus.ActionStatusCompleted -> {
                    p.stringProvider.getString(R.string.Grant_Reservation_Cheque_Reservation_Success_Label)
                }

                LanbetorGrantState.SelectedGrant.ActionStatus.ActionStatusNone,
                LanbetorGrantState.SelectedGrant.ActionStatus.ActionStatusIdle -> {
                    ""
                }
            }

        // Uses equality against the EmptyReward placeholder, so a grant equal to it is flagged as
        // not granted.
        val isNotGranted = state.selectedGrant.grant == Reward.EmptyReward

        // The ticket type depends only on isGenesis, whatever the action status.
        val ticketType =
            if (state.selectedGrant.grant.isGenesis) {
                GrantChequeType.GENESIS_RESERVED
            } else {
                GrantChequeType.RESERVED
            }

        // with(p) brings grantIdTextMapper into scope; the mapper receives both the start date and
        // the whole grant.
        val entitlementPeriod = with(p) {
            grantIdTextMapper.map(state.selectedGrant.grant.dateStart, state.selectedGrant.grant)
        }
        // The card date is the current time from the provider, not a date from the grant, so it
        // differs between mappings.
        val date = p.dateTimeProvider.now().formatToCellStyle()
        val rawTokenAmount = state.selectedGrant.grant.rawTokenAmount
        val walletAddress = state.userWalletAddress.shorten()

        val ticketViewState =
            GrantChequeCardViewState(
                ticketType,
                grantIdText = entitlementPeriod,
                date = date,
                amount = rawTokenAmount,
                walletAddress = walletAddress
            )

        // Both must hold: DisableLanbetorGrantsFlag is off and claiming is available.
        val buttonsVisible =
            !p.userConfigurationValue.get(FeatureFlag.DisableLanbetorGrantsFlag) && state.isClaimingAvailable
        // Arguments are positional and several are Strings, so reordering them would still compile
        // but put text in the wrong fields.
        return ReservationViewState(
            grantId.value,
            title,
            description,
            isNotGranted,
            buttonTitle,
            secondaryButtonTitle,
            reservationStatusText,
            reservationStatus,
            ticketViewState,
            buttonsVisible,
        )
    }
}
