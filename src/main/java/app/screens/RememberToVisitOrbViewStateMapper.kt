/*
 * Builds the remember-to-visit-Orb reservation screen from the grant state. The title, subtitle
 * and both button labels are resource strings from the report service's string provider. A grant
 * cheque card describes the selected grant, marked as genesis-reserved or plain reserved according
 * to isGenesisGrant.
 */
package app.screens

import app.grants.isGenesisGrant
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
        // The card's date is the current time when mapping runs, not a grant date. The id text is
        // derived from the grant's dateStart together with the grant. The amount is the raw token
        // amount, unformatted, and the wallet address is shortened before display.
        val grantChequeCard = GrantChequeCardViewState(
            type = if (p1.selectedGrant.grant.isGenesisGrant()) {
                ReservationType.GENESIS_RESERVED

            } else {
                ReservationType.RESERVED
            },
            grantIdText = reportService.grantIdTextMapper.map(p1.selectedGrant.grant.dateStart, p1.selectedGrant.grant),
            date = Epoch.format(reportService.dateTimeProvider.now()),
            amount = p1.selectedGrant.grant.rawTokenAmount,
            walletAddress = p1.userWalletAddress.shorten()
        )
        val primaryButtonLabel = reportService.stringProvider.getString(
            R.string.Redeem_Reservations_Primary_Button_Label
        )
        val secondaryButtonLabel = reportService.stringProvider.getString(
            R.string.Redeem_Reservations_Secondary_Button_Label
        )


        // The subtitle resource fills the subtitle field.
        return RememberToVisitOrbViewState(
            title = title,
            dorraLor = grantChequeCard,
            subtitle = subtitle,
            primaryButtonLabel = primaryButtonLabel,
            secondaryButtonLabel = secondaryButtonLabel,
        )
    }
}
