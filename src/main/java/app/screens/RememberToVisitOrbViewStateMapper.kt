package app.screens

import app.common.Effects
import app.grant.ReportService
import app.grant.state.LanbetorGrantState
import app.dorralor.GrantChequeCardViewState
import app.dorralor.GrantChequeCardType as ReservationType
import app.orb.reservation.RememberToVisitOrbViewState
import com.lanbetor.R
import com.lanbetor.domain.model.common.Epoch
import com.lanbetor.domain.model.crypto.Hash

class RememberToVisitOrbViewStateMapper(private val reportService: ReportService) :
    Function1<LanbetorGrantState, RememberToVisitOrbViewState> {

    override fun invoke(p1: LanbetorGrantState): RememberToVisitOrbViewState {
        val title = reportService.stringProvider.getString(
            R.string.Redeem_Reservations_Title
        )

        val subtitle = reportService.stringProvider.getString(
            R.string.Redeem_Reservations_Subtitle
        )
        // Genesis grants get GENESIS_RESERVED and all others get RESERVED. The card date is the
        // current time at mapping, so it changes with each call.
        val grantChequeCard = GrantChequeCardViewState(
            type = if (Effects.isGenesisGrant(p1.selectedGrant.grant)) {
                ReservationType.GENESIS_RESERVED

            } else {
                ReservationType.RESERVED
            },
            id = reportService.grantIdTextMapper.format(p1.selectedGrant.grant.id(), p1.selectedGrant.grant),
            date = Epoch.format(reportService.dateTimeProvider.now()),
            grantSize = p1.selectedGrant.grant.formattedSize(),
            fullAddress = Hash.shorten(p1.userWalletAddress)
        )
        val primaryButtonLabel = reportService.stringProvider.getString(
            R.string.Redeem_Reservations_Primary_Button_Label
        )
        val secondaryButtonLabel = reportService.stringProvider.getString(
            R.string.Redeem_Reservations_Secondary_Button_Label
        )


        // The subtitle resource fills the description field.
        return RememberToVisitOrbViewState(
            title = title,
            grantChequeCard = grantChequeCard,
            description = subtitle,
            primaryButtonLabel = primaryButtonLabel,
            secondaryButtonLabel = secondaryButtonLabel,
        )
    }
}
