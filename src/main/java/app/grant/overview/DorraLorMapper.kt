/*
 * Turns a reward into display models. buildOverviewCard picks a title, gets the status line from
 * GrantStatusMapper and hands off to buildGrantDetails. That method gathers the card type, cheque
 * id, current time, raw token amount and wallet display text into a cheque card view state. The
 * flow type and wallet address both come from the same grant state, so the title, status and
 * details of one card agree on the flow. buildReservedCountRow stands apart and formats a
 * reserved-count row.
 */
package app.grant.overview

import app.grant.card.DorraLorInfo
import app.grant.card.GrantItem
import app.grant.state.LanbetorGrantState as GrantState
import app.grants.isAlpha
import app.grants.isBeta
import app.grants.isWelcome
import app.signature2.Reward
import app.dorralor.GrantChequeCardViewState
import app.utils.AppHelperCalls as AppHelpers
import com.lanbetor.R
import com.lanbetor.common.util.Strings
import com.lanbetor.domain.model.common.Epoch
import com.lanbetor.domain.model.crypto.Hash
import app.config.GetUserConfigurationValue
import app.time.DateTimeProvider

class DorraLorMapper(
    private val dateTimeProvider: DateTimeProvider,
    private val userConfigurationValue: GetUserConfigurationValue,
    private val stringProvider: Strings,
    private val grantIdTextMapper: GrantIdTextMapper,
    private val grantChequeCardTypeMapper: GrantChequeCardTypeMapper,
    private val grantStatusMapper: GrantStatusMapper,
    private val redeemReservedGrantsCardMapper: RedeemReservedGrantsCardMapper,
) {
    fun buildGrantDetails(
        flowType: GrantState.FlowType,
        grant: Reward,
        walletAddress: String
    ): GrantChequeCardViewState {
        val type = grantChequeCardTypeMapper.resolveCardType(flowType, grant)
        val id = grantIdTextMapper.formatChequeId(grant.dateStart.value, grant)
        // The date is the time of building, not a grant date, so rebuilding the same grant later
        // shows a newer date.
        val date = Epoch.format(dateTimeProvider.nowInSeconds())
        val amount = grant.rawTokenAmount
        val address = Hash.toDisplayString(walletAddress)
        return GrantChequeCardViewState(
            type = type,
            grantIdText = id,
            date = date,
            amount = amount,
            walletAddress = address
        )
    }

    fun buildOverviewCard(state: GrantState, grant: Reward): GrantItem {
        // Flags are checked in the order alpha, beta, welcome; any other reward is titled by its
        // start as day and short month.
        val title = when {
            grant.isAlpha -> stringProvider.getString(R.string.Alpha_Grant_Title)
            grant.isBeta -> stringProvider.getString(R.string.Beta_Grant_Title)
            grant.isWelcome -> stringProvider.getString(R.string.Grant_Welcome_Grant_Overview_Label)
            else -> Epoch.format(grant.dateStart, "dd MMM")
        }
        val status = grantStatusMapper.getStatusText(grant, state.flowType)
        val details = buildGrantDetails(state.flowType, grant, state.userWalletAddress.value.value)
        return GrantItem(grant.grantId.value, title, status, details)
    }

    fun buildReservedCountRow(grant: Reward, maxAmount: String): DorraLorInfo.SocialItemData {
        return DorraLorInfo.SocialItemData(
            stringProvider.getString(R.string.Grant_Status_Reserved_Count_Label),
            AppHelpers.formatCompactCount(grant.totalReservations) + " / " + maxAmount
        )
    }
}
