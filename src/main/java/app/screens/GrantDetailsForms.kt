package app.screens

import app.dorralor.GrantChequeCardType
import app.dorralor.GrantChequeCardViewState
import app.grant.overview.GrantStatusMapper
import app.grant.state.LanbetorGrantState
import app.signature2.Reward
import com.lanbetor.common.util.Strings
import com.lanbetor.domain.model.common.Epoch
import com.lanbetor.domain.model.crypto.EtherAddress
import com.lanbetor.domain.model.crypto.Hash
import app.config.GetUserConfigurationValue
import grant.details.GrantAmountFormatter
import grant.details.GrantDetailsMapper

/*
 * The call forms the grant details selector (GrantViewStateSelector) reads its collaborators,
 * dates and cheque card by. Its collaborators are the ones GrantDetailsMapper holds.
 */

/** The grant details screen's collaborators. */
typealias GrantDetailsViewStateMapper = GrantDetailsMapper

val GrantDetailsMapper.stringProvider: Strings get() = getString

val GrantAmountFormatter.stringProvider: Strings get() = getString

val GrantAmountFormatter.userConfigurationValue: GetUserConfigurationValue get() = getUserConfigurationValue

/** The status text of a grant in the given flow. */
fun GrantStatusMapper.map(grant: Reward, flowType: LanbetorGrantState.FlowType): String = getStatusText(grant, flowType)

/** When the grant's last transaction changed. */
val Reward.ClaimableTransaction.timestamp: Epoch get() = updatedAt

/** The date with its year ("05 Mar 2024"). */
fun Epoch.Companion.formatFull(epoch: Epoch): String = format(epoch)

/** The day and short month ("05 Mar"). */
fun Epoch.Companion.formatShort(epoch: Epoch): String = format(epoch, "dd MMM")

/** The wallet address in its shortened display form. */
fun Hash.Companion.shorten(address: EtherAddress): String = address.toDisplayString()

/** Seconds from [other] until this time in seconds. */
internal operator fun Long.minus(other: Epoch): Long = this - other.value

/** The cheque card under the names the selector builds it by. */
fun GrantChequeCardViewState(
    cardType: GrantChequeCardType,
    grantId: String,
    dateClaimed: String,
    amount: String,
    walletAddress: String,
): GrantChequeCardViewState =
    GrantChequeCardViewState(type = cardType, grantIdText = grantId, date = dateClaimed, amount = amount, walletAddress = walletAddress)
