/*
 * Gathers the wallet address, the user, the reserved total and the token price from reducer
 * queries. It then emits them together with a Pop and a launched claimable-grants load.
 */
package app.sharing.lambdas

import effects.Effects
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import app.user.model2.User as User2
import app.deployment.PriceResult
import app.grant.state.LanbetorGrantState
import com.lanbetor.domain.model.crypto.EtherAddress

class LoadWalletDetailsSuspendLambda(
    private val reducer: GrantsReducer
) : suspend (EffectScope) -> StoreEffect {
    override suspend fun invoke(scope: EffectScope): StoreEffect {
        // Two .value steps reduce the EtherAddress to a raw string, which
        // ProvideWalletDetailsLambda rebuilds as EtherAddress(Hash(...)).
        val walletAddress = (scope.unwrap(reducer.walletAddressQuery.execute()) as EtherAddress).value.value
        val user = scope.unwrap(reducer.meQuery.execute()) as User2
        
        // The same user object is passed on below, so isVerified is read again there for
        // isUserVerified.
        val flowType = if (user.isVerified) {
            LanbetorGrantState.FlowType.FlowTypeReserve
        } else {
            LanbetorGrantState.FlowType.FlowTypeNone
        }
        
        val reservedAmount = scope.unwrap(reducer.lanbetorReservationTotalAmount.execute()) as String
        val priceResult = scope.unwrap(reducer.getLanbetorTokenPrice.execute()) as PriceResult
        
        // Three effects are merged: the Pop action, the GrantsTabInfoLoaded action built from the
        // unwrapped values, and a launched ClaimableGrantsLambda.
        return Effects.merge(
            arrayOf(
                Effects.just(ProvideWalletStatusLambda),
                Effects.just(
                    ProvideWalletDetailsLambda(
                        walletAddress = walletAddress,
                        flowType = flowType,
                        user = user,
                        totalReservedAmount = reservedAmount,
                        lanbetorTokenPrice = priceResult
                    )
                ),
                Effects.launch(ClaimableGrantsLambda(reducer))
            )
        )
    }
}
