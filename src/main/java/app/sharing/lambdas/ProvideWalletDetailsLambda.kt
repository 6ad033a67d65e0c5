package app.sharing.lambdas

import app.compose.ActionTypes
import app.deployment.PriceResult
import app.grant.state.GrantsAction
import app.grant.state.LanbetorGrantState
import app.user.model2.User as User2

/**
 * Captures values that are already loaded, so invoking builds the action without further queries.
 */
class ProvideWalletDetailsLambda(
    private val walletAddress: String,
    private val flowType: LanbetorGrantState.FlowType,
    private val user: User2,
    private val totalReservedAmount: String,
    private val lanbetorTokenPrice: PriceResult
) : () -> Any {
    override fun invoke(): Any {
        return GrantsAction.GrantsTabInfoLoaded(
            walletAddress = walletAddress,
            flow = flowType,
            isUserVerified = user.isVerified,
            totalReservedAmount = totalReservedAmount,
            lanbetorTokenPrice = lanbetorTokenPrice,
            lastLanbetorRefreshEpochSeconds = ActionTypes.toEpochSeconds(user.createdAt)
        )
    }
}
