package app.store.middleware

import actions.Action
import com.lanbetor.common.redux.middleware.base.EffectException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import redux.Store

class EffectDispatcher(coroutineScope: CoroutineScope) {

    val scope: CoroutineScope = coroutineScope

    // Running stream jobs by their cancellation key
    val jobs = mutableMapOf<String, Job>()

    /**
     * Unknown keys are a no-op. A cancelled job is dropped from the map so that key can be reused.
     */
    fun cancelJob(key: String) {
        if (jobs.containsKey(key)) {
            jobs[key]?.cancel()
            jobs.remove(key)
        }
    }

    fun dispatch(effect: StoreEffect, store: Store<*>, errorMapper: (Any) -> Any) {
        when (effect) {
            StoreEffect.NoEffect -> {
                // Do nothing
            }

            is StoreEffect.Action2 -> {
                // Plain actions go to the store right away, on the calling thread, without
                // launching a coroutine.
                store.dispatcher()(effect.action)
            }

            is StoreEffect.AsyncResult -> {
                scope.launch {
                    dispatch(effect.block(this), store, errorMapper)
                }
            }

            is StoreEffect.Effect -> {
                scope.launch {
                    try {
                        effect.effect(SideEffectScope())
                    } catch (ex: EffectException) {
                        dispatch(
                            StoreEffect.Action2(
                                Action.ErrorOccurred(ex.error)
                            ),
                            store,
                            errorMapper
                        )
                    }
                }
            }

            is StoreEffect.EffectWithResult -> {
                scope.launch {
                    val result = effect.effect(Unit)
                    dispatch(result, store, errorMapper)
                }
            }

            is StoreEffect.Result2 -> {
                scope.launch {
                    // A Left is turned into an action through errorMapper. A Right is already an
                    // effect and is dispatched as it is.
                    val result = effect.resultEffect.fold(
                        { error -> StoreEffect.Action2(errorMapper(error)) },
                        { it }
                    )
                    dispatch(result, store, errorMapper)
                }
            }

            is StoreEffect.Composite -> {
                // Children are dispatched in list order. Async children only start in that order;
                // they may finish in any order.
                effect.results.toList().forEach { result ->
                    dispatch(result, store, errorMapper)
                }
            }

            is StoreEffect.Stream -> {
                val cancellationKey = effect.cancellationKey

                // At most one stream runs per key. A stream with the same key cancels the previous
                // one before the new one starts.
                if (cancellationKey != null) {
                    cancelJob(cancellationKey)
                }

                val job = scope.launch {
                    effect.results.collect { result ->
                        dispatch(result, store, errorMapper)
                    }
                }

                // Streams without a key are never tracked, so CancelStream cannot stop them.
                if (cancellationKey != null) {
                    jobs[cancellationKey] = job
                }
            }

            is StoreEffect.CancelStream -> {
                cancelJob(effect.cancellationKey)
            }
        }
    }
}
