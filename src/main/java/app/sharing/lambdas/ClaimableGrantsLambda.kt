/*
 * Loads all grants through queryAllGrants and turns the outcome into a store effect. On success,
 * ClaimableGrantsStateLambda carries the list, a preselected grant and a timestamp into
 * GrantsAction.GrantsLoaded. On failure, FallbackLambda yields navigation to the merchant details.
 */
package app.sharing.lambdas

import effects.Effects
import app.functional.Either.Left
import app.functional.Either.Right
import app.grant.state.GrantsAction
import app.backup.flow.NavigationAction
import app.signature2.GrantStatus
import app.signature2.Reward
import app.store.middleware.StoreEffect
import com.lanbetor.domain.model.common.Epoch

suspend fun GrantsReducer.ClaimableGrantsLambda(): StoreEffect {
    return when (val result = queryAllGrants.execute()) {
        is Right -> {
            val grants = result.value
            // Preselect the first grant that can be claimed or redeemed.
            val defaultSelected = grants.firstOrNull {
                it.status == GrantStatus.READY_TO_CLAIM || it.status == GrantStatus.ACTIVE_GRANT_READY_TO_REDEEM
            } ?: Reward.EmptyReward
            Effects.dispatch(ClaimableGrantsStateLambda(grants, defaultSelected, this))
        }
        is Left -> Effects.dispatch(FallbackLambda)
    }
}

/**
 * Emitted when the grants could not be loaded.
 */
object FallbackLambda : () -> Any {
    override fun invoke() = NavigationAction.GoToMerchantDetails
}

class ClaimableGrantsStateLambda(
    private val grants: List<Reward>,
    private val defaultSelected: Reward,
    private val reducer: GrantsReducer,
) : () -> Any {
    /**
     * The epoch is read from the reducer's dateTimeProvider each time this is invoked, not when
     * the lambda is built.
     */
    override fun invoke(): Any =
        GrantsAction.GrantsLoaded(grants, defaultSelected, Epoch(reducer.dateTimeProvider.now()))
}
