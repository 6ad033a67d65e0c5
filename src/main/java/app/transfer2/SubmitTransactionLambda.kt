package app.transfer2

import effects.Effects
import app.offramp.WithdrawState
import app.store.middleware.StoreEffect

/**
 * Runs once the user has passed device credential authentication: dispatches the sheet state
 * changes and then submits the transaction.
 */
internal class SubmitTransactionLambda(
    private val state: WithdrawState,
    private val owner: SendReducer
) : () -> StoreEffect {
    /**
     * The sheet events are combined ahead of the submission task in the order Hidden, Visible,
     * Failure. The task then dispatches the final success or error state.
     */
    override fun invoke(): StoreEffect =
        Effects.combine(
            Effects.dispatch(
                IdleStateProvider
            ),
            Effects.dispatch(
                PendingStateProvider
            ),
            Effects.dispatch(
                FailedStateProvider
            ),
            Effects.launch(
                SubmitTransactionCoroutine(state, owner)
            )
        )
}
