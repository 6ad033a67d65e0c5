/*
 * Interprets StoreEffect values against a Store. Actions are dispatched at once. Async blocks,
 * effects, results and streams run in coroutines launched in the given scope, and whatever they
 * produce goes back through dispatch. Streams with a cancellation key are kept in the shared
 * concurrent jobs map, so a new stream under that key, or a CancelStream, stops the earlier one.
 * EffectException errors and Left results become ScreenState.ErrorOccurred actions.
 */
package app.store.middleware

import app.state6.ScreenState
import com.lanbetor.common.redux.middleware.base.EffectException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.reduxkotlin.Store
import java.util.concurrent.ConcurrentHashMap

class EffectDispatcher(coroutineScope: CoroutineScope) {

    val scope: CoroutineScope = coroutineScope

    // Running stream jobs by their cancellation key
    val jobs: MutableMap<String, Job> = ConcurrentHashMap()

    fun cancelJob(key: String) {
        // Removing the job before cancelling it means an unknown key does nothing, and the map
        // never holds a job after it has been cancelled.
        jobs.remove(key)?.cancel()
    }

    fun dispatch(effect: StoreEffect, store: Store<*>, errorMapper: (Any) -> Any) {
        when (effect) {
            StoreEffect.NoEffect -> {
                // Do nothing
            }

            is StoreEffect.Action -> {
                store.dispatch(effect.action)
            }

            is StoreEffect.AsyncResult -> {
                scope.launch {
                    runAsyncBlock(effect.block, this@EffectDispatcher, store, errorMapper)
                }
            }

            is StoreEffect.Effect -> {
                scope.launch {
                    try {
                        effect.effect(EffectScope())
                    } catch (ex: EffectException) {
                        dispatch(
                            StoreEffect.Action(
                                ScreenState.ErrorOccurred(ex.error)
                            ),
                            store,
                            errorMapper
                        )
                    }
                }
            }

            is StoreEffect.EffectWithResult -> {
                // Carries no effect, so there is nothing to run.
            }

            is StoreEffect.Result -> {
                scope.launch {
                    // A Left is turned into an ErrorOccurred action. A Right is already an
                    // effect and is dispatched as it is.
                    val result = effect.resultEffect.resolve(
                        { error -> StoreEffect.Action(ScreenState.ErrorOccurred(error)) },
                        { it }
                    )
                    dispatch(result, store, errorMapper)
                }
            }

            is StoreEffect.Composite -> {
                effect.results.toList().forEach { result ->
                    dispatch(result, store, errorMapper)
                }
            }

            is StoreEffect.Stream -> {
                val cancellationKey = effect.cancellationKey

                if (cancellationKey != null) {
                    // Stops any stream already running under the same key, so the new stream
                    // replaces it instead of running alongside it.
                    cancelJob(cancellationKey)
                }

                val job = scope.launch {
                    effect.results.collect { result ->
                        dispatch(result, store, errorMapper)
                    }
                }

                if (cancellationKey != null) {
                    // put returns the job already stored under the key, if there is one;
                    // cancelling it keeps at most one live job per key, even if another stream was
                    // stored after the cancel above.
                    jobs.put(cancellationKey, job)?.cancel()
                }
            }

            is StoreEffect.CancelStream -> {
                cancelJob(effect.cancellationKey)
            }
        }
    }
}
