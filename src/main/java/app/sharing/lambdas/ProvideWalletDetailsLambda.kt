/*
 * Holds the values fetched by LoadWalletDetailsSuspendLambda and turns them into a single
 * GrantsAction.GrantsTabInfoLoaded action when invoked.
 */
package app.sharing.lambdas

import app.compose.ActionTypes
import app.deployment.PriceResult
import app.grant.state.GrantsAction
import app.grant.state.LanbetorGrantState
import app.user.model2.User as User2
import com.lanbetor.domain.model.common.Epoch
import com.lanbetor.domain.model.crypto.EtherAddress
import com.lanbetor.domain.model.crypto.Hash

class ProvideWalletDetailsLambda(
    private val walletAddress: String,
    private val flowType: LanbetorGrantState.FlowType,
    private val user: User2,
    private val totalReservedAmount: String,
    private val lanbetorTokenPrice: PriceResult
) : () -> Any {
    /**
     * The raw address string is rebuilt as EtherAddress(Hash(...)). user.createdAt becomes epoch
     * seconds through ActionTypes.toEpochSeconds before being wrapped in Epoch. isUserVerified is
     * taken from the user, separately from flowType.
     */
    override fun invoke(): Any {
        return GrantsAction.GrantsTabInfoLoaded(
            userAddress = EtherAddress(Hash(walletAddress)),
            flowType = flowType,
            isUserVerified = user.isVerified,
            totalReservedAmount = totalReservedAmount,
            lanbetorTokenPrice = lanbetorTokenPrice,
            createdAt = Epoch(ActionTypes.toEpochSeconds(user.createdAt))
        )
    }
}
