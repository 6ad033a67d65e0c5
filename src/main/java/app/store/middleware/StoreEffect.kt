package app.store.middleware

import app.result.ResultEffect
import com.lanbetor.domain.common.error.AppError
import pf0.f_2

/**
 * Effect produced by the middleware for an action
 */
public sealed class StoreEffect {
    /**
     * A singleton, since there is no payload to vary between instances.
     */
    public object NoEffect : StoreEffect()

    /**
     * Dispatch another action
     */
    public data class Action(
        val action: Any
    ) : StoreEffect()

    /**
     * Run a suspend lambda
     */
    public data class Effect(val effect: suspend EffectScope.() -> Unit) : StoreEffect()

    /**
     * Try/catches a suspend lambda
     */
    public data class AsyncResult(val block: suspend AsyncResultScope.() -> StoreEffect) : StoreEffect()

    /**
     * Runs an effect that is resolved into another StoreEffect
     */
    public data class Result(val resultEffect: ResultEffect<AppError, StoreEffect>) : StoreEffect()

    /**
     * Hooks up a flow of StoreEffect into a middleware that can be
     * canceled later
     */
    public data class Stream(
        val cancellationKey: String?,
        val results: f_2<StoreEffect>
    ) : StoreEffect()

    /**
     * Cancels any Stream that match the [cancellationKey]
     */
    public data class CancelStream(val cancellationKey: String) : StoreEffect()

    /**
     * Represents multiple effect objects
     */
    public data class Composite(
        val results: List<StoreEffect>
    ) : StoreEffect()

    /**
     * Carries no effect, so it gives no way to run work; AsyncResult is the replacement.
     */
    @Deprecated(message = "Use AsyncResult instead")
    public class EffectWithResult : StoreEffect() {
        // Holds no effect, so every instance is equal and the effect reads as null
        override fun equals(other: Any?): Boolean = this === other || other is EffectWithResult

        /**
         * Always throws NullPointerException, so instances cannot go in a HashSet or serve as
         * HashMap keys, even though equals treats them all as equal.
         */
        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = "EffectWithResult(effect=null)"
    }
}
