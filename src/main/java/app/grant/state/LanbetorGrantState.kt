/*
 * Holds one immutable snapshot of the grant screen: the selected reward with its action status,
 * every loaded reward, whether the user is claiming or reserving, and user, price and consent
 * flags. EMPTY supplies the starting value, and changes are made by copying, as the updater
 * classes do through lenses.
 */
package app.grant.state

import app.deployment.PriceResult
import app.signature2.Reward
import com.lanbetor.domain.model.common.Epoch
import com.lanbetor.domain.model.crypto.EtherAddress

data class LanbetorGrantState(
    val selectedGrant: SelectedGrant,
    val allGrants: List<Reward>,
    val flowType: FlowType,
    val userWalletAddress: EtherAddress,
    val selectedDate: Epoch,
    val isUserVerified: Boolean,
    val isUserDataLoading: Boolean,
    val grantClaimingOrReserving: Boolean,
    val lanbetorTokenPrice: PriceResult,
    val userCreatedAt: Epoch,
    val totalReservedAmount: String,
    val legalConsentRequired: Boolean,
    val isClaimingAvailable: Boolean,
) {
    companion object {
        /**
         * Starting state: user data counts as loading, the flow is claim, both dates are epoch 0,
         * the price is missing and the reserved total is the text "0".
         */
        val EMPTY =
            LanbetorGrantState(
                selectedGrant = SelectedGrant.DEFAULT,
                allGrants = emptyList(),
                flowType = FlowType.FlowTypeClaim,
                userWalletAddress = EtherAddress.emptyValue,
                selectedDate = Epoch(0L),
                isUserVerified = false,
                isUserDataLoading = true,
                grantClaimingOrReserving = false,
                lanbetorTokenPrice = PriceResult.Missing,
                userCreatedAt = Epoch(0L),
                totalReservedAmount = "0",
                legalConsentRequired = false,
                isClaimingAvailable = true, // by default, this is true
            )
    }

    /**
     * Recomputed on every read and keeps only the Grant2 entries of allGrants, in their order, so
     * an empty list or one holding only other reward kinds yields an empty list.
     */
    val directGrants get() = allGrants.filterIsInstance<Reward.Grant2>()

    /**
     * Marker interface for the current flow -- are we claiming right away, or are we reserving for
     * later?
     */
    sealed interface FlowType {
        companion object

        object FlowTypeNone : FlowType

        object FlowTypeReserve : FlowType

        object FlowTypeClaim : FlowType
    }

    data class SelectedGrant(
        val grant: Reward,
        val actionStatus: ActionStatus,
    ) {
        val grantLabel get() = grant.grantId

        companion object {
            /**
             * No reward chosen: EmptyReward with ActionStatusNone, which is a separate state from
             * ActionStatusIdle.
             */
            val DEFAULT = SelectedGrant(
                grant = Reward.EmptyReward,
                actionStatus = ActionStatus.ActionStatusNone,
            )
        }

        sealed interface ActionStatus {
            object ActionStatusIdle : ActionStatus

            object ActionStatusNone : ActionStatus

            object ActionStatusCompleted : ActionStatus

            object ActionStatusFailed : ActionStatus

            object ActionStatusLoading : ActionStatus
        }
    }
}
