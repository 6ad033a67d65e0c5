package app.store.middleware

import app.result.ResultEffect
import com.lanbetor.domain.common.error.AppError
import kotlinx.coroutines.flow.Flow

/**
 * Effect produced by the middleware for an action
 */
public sealed class StoreEffect {
    public companion object {
        /** Other names for [NoEffect]. */
        public val None: StoreEffect get() = NoEffect
        public val Silent: StoreEffect get() = NoEffect
    }

    /**
     * An action worked out on the spot: [reduce] builds it when the effect is run.
     * [State] names the state the action is meant for.
     */
    public abstract class Synchronous<out A, State> : () -> A {
        public abstract fun reduce(): A

        override fun invoke(): A = reduce()
    }

    /**
     * A suspending step of an effect; it answers a [Request] with the action to dispatch, or
     * with Unit when there is none. [State] names the state the step works for.
     */
    public interface Coroutine<in Request, State> {
        public suspend operator fun invoke(request: Request): Any
    }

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
        val results: Flow<StoreEffect>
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
