package effects

import app.state6.ScreenState
import app.store.middleware.AsyncResultScope
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.common.redux.middleware.base.EffectException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Builders for the [StoreEffect]s that reducers return. The store's effect dispatcher runs them:
 * actions are dispatched at once, background blocks run in its coroutine scope, streams are
 * collected until cancelled by key.
 *
 * Several builders go by more than one name; each group below does one thing.
 */
object Effects {

    // ---- Dispatch an action. The block runs while the reducer builds the effect.

    /** Dispatches the action [block] gives. */
    fun action(block: () -> Any): StoreEffect.Action = StoreEffect.Action(block())

    fun dispatch(block: () -> Any): StoreEffect.Action = action(block)

    fun just(block: () -> Any): StoreEffect.Action = action(block)

    fun of(block: () -> Any): StoreEffect.Action = action(block)

    fun emit(block: () -> Any): StoreEffect.Action = action(block)

    fun effect(block: () -> Any): StoreEffect.Action = action(block)

    fun fromAction(block: () -> Any): StoreEffect.Action = action(block)

    fun fromSupplier(block: () -> Any): StoreEffect.Action = action(block)

    fun single(block: () -> Any): StoreEffect.Action = action(block)

    fun defer(block: () -> Any): StoreEffect.Action = action(block)

    /** Dispatches the action [block] gives when [condition] holds; otherwise does nothing. */
    fun conditional(condition: Boolean, block: () -> Any): StoreEffect =
        if (condition) action(block) else StoreEffect.NoEffect

    fun dispatchIf(condition: Boolean, block: () -> Any): StoreEffect = conditional(condition, block)

    // ---- Run a suspending block in the background. What it returns is run in turn: a
    // StoreEffect as it is, any other value as an action to dispatch, Unit or null as nothing.
    // The block's receiver is an EffectScope: a Left unwrapped in it ends the block with an
    // ErrorOccurred action.

    fun launch(block: suspend EffectScope.() -> Any?): StoreEffect =
        StoreEffect.AsyncResult {
            try {
                toEffect(EffectScope().block())
            } catch (e: EffectException) {
                StoreEffect.Action(ScreenState.ErrorOccurred(e.error))
            }
        }

    fun fromSuspend(block: suspend EffectScope.() -> Any?): StoreEffect = launch(block)

    fun fromCoroutine(block: suspend EffectScope.() -> Any?): StoreEffect = launch(block)

    /** Its callers' blocks suspend and unwrap results, so it is a background block too. */
    fun deferred(block: suspend EffectScope.() -> Any?): StoreEffect = launch(block)

    fun suspended(block: suspend EffectScope.() -> Any?): StoreEffect = launch(block)

    fun suspending(block: suspend EffectScope.() -> Any?): StoreEffect = launch(block)

    fun suspendEffect(block: suspend EffectScope.() -> Any?): StoreEffect = launch(block)

    fun sideEffect(block: suspend EffectScope.() -> Any?): StoreEffect = launch(block)

    fun async(block: suspend EffectScope.() -> Any?): StoreEffect = launch(block)

    fun request(block: suspend EffectScope.() -> Any?): StoreEffect = launch(block)

    fun withScope(block: suspend EffectScope.() -> Any?): StoreEffect = launch(block)

    /**
     * Like [launch], but a Left unwrapped (or bound) in [block] ends it quietly, with no effect:
     * for background work whose failure the user need not hear of.
     */
    fun deferredBinding(block: suspend EffectScope.() -> Any?): StoreEffect =
        StoreEffect.AsyncResult {
            arrow.core.continuations.effect<AppError, Any?> { EffectScope(this).block() }
                .fold({ StoreEffect.NoEffect }, { toEffect(it) })
        }

    // ---- Effect classes written as `suspend (AsyncResultScope) -> ...` (app/support's effects):
    // they run as an AsyncResult block, and what they return is run like a background block's
    // result. Lambdas still go to the EffectScope forms above.

    @JvmName("launchAsyncResult")
    fun <F : suspend (AsyncResultScope) -> Any?> launch(effect: F): StoreEffect =
        StoreEffect.AsyncResult { toEffect(effect(this)) }

    @JvmName("suspendedAsyncResult")
    fun <F : suspend (AsyncResultScope) -> Any?> suspended(effect: F): StoreEffect = launch(effect)

    // ---- Several effects, run in the order given. Effects that do nothing are left out.

    fun combine(vararg effects: StoreEffect): StoreEffect =
        StoreEffect.Composite(effects.filter { it !is StoreEffect.NoEffect })

    fun merge(vararg effects: StoreEffect): StoreEffect = combine(*effects)

    fun composite(vararg effects: StoreEffect): StoreEffect = combine(*effects)

    fun batch(vararg effects: StoreEffect): StoreEffect = combine(*effects)

    fun sequence(vararg effects: StoreEffect): StoreEffect = combine(*effects)

    // ---- Streams: every value the flow emits is run like a background block's result.

    /** Collects [flow] with no cancellation key. */
    fun fromFlow(flow: Flow<Any?>): StoreEffect.Stream = StoreEffect.Stream(null, flow.map(::toEffect))

    /** Collects [flow] under [cancellationKey]; a later stream or CancelStream with the key stops it. */
    fun cancellable(cancellationKey: String, flow: Flow<Any?>): StoreEffect.Stream =
        StoreEffect.Stream(cancellationKey, flow.map(::toEffect))

    /** The stream [block] builds, registered under [cancellationKey]. */
    fun stream(cancellationKey: String, block: () -> Any): StoreEffect.Stream =
        when (val result = block()) {
            is StoreEffect.Stream -> result.copy(cancellationKey = cancellationKey)
            is Flow<*> -> cancellable(cancellationKey, result)
            else -> throw IllegalArgumentException("Not a stream: $result")
        }

    private fun toEffect(result: Any?): StoreEffect =
        when (result) {
            null, Unit -> StoreEffect.NoEffect
            is StoreEffect -> result
            else -> StoreEffect.Action(result)
        }
}
