/*
 * Wraps a subclass's process mapping as a redux-kotlin middleware. Each action goes down the chain
 * first, and the effect from process then goes, with the store and next, to an EffectDispatcher
 * built on the given dispatcher.
 */
package app.store.middleware

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import org.reduxkotlin.Store

/**
 * A middleware that turns actions into asynchronous effects
 */
public abstract class AsyncMiddleware<State>(
    backgroundDispatcher: CoroutineDispatcher
) {
    public val effectRunner: EffectDispatcher = EffectDispatcher(CoroutineScope(backgroundDispatcher))

    public abstract fun process(action: Any): StoreEffect

    public fun toMiddleware(store: Store<Any>): ((Any) -> Any) -> (Any) -> Any = { next ->
        { action ->
            next(action)
            val result: StoreEffect = process(action)
            effectRunner.dispatch(
                result,
                store,
                next
            )
            // Returns the original action, not next's result.
            action
        }
    }
}
