package app.store.middleware

import app.state6.ScreenState
import com.lanbetor.common.redux.middleware.base.AsyncResultException
import org.reduxkotlin.Store

/**
 * Runs the async block, turning a failure into an error
 * action, and dispatches the result
 */
public suspend fun runAsyncBlock(
    block: suspend AsyncResultScope.() -> StoreEffect,
    runner: EffectDispatcher,
    store: Store<*>,
    next: (Any) -> Any
) {
    // Only AsyncResultException, which unwrap throws on a Left, becomes ErrorOccurred; any other
    // exception propagates to the caller.
    val result = try {
        AsyncResultScope().block()
    } catch (e: AsyncResultException) {
        StoreEffect.Action(
            ScreenState.ErrorOccurred(e.error)
        )
    }

    runner.dispatch(
        result,
        store,
        next
    )
}
