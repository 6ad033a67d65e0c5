package app.flow

import app.functional.Either
import app.functional.effect.Effect
import app.functional.effect.EffectScope
import app.functional.effect.effect
import com.lanbetor.domain.common.error.AppError

/** The receiver of a [FlowBuilder] block: `bind()`/`emit(...)` a result, a Left ends the block. */
typealias FlowCollector<R> = EffectScope<R>

/** A result of [block], which ends early with the first error it binds. */
fun <A> flow(block: suspend FlowCollector<AppError>.() -> A): Effect<AppError, A> = effect(block)

/** Runs the flow and returns how it ended. */
suspend fun <A> Effect<AppError, A>.collectFirst(): Either<AppError, A> = toEither()

/** Binds [result]: its value, or the end of the block with its error. */
suspend fun <R, B> FlowCollector<R>.emit(result: Either<R, B>): B = bind(result)

/**
 * Builds flows of steps that each may fail with an [AppError]; the first failure ends the flow.
 * The four names build the same thing.
 */
object FlowBuilder {
    fun <A> build(block: suspend FlowCollector<AppError>.() -> A): Effect<AppError, A> = effect(block)

    fun <A> flow(block: suspend FlowCollector<AppError>.() -> A): Effect<AppError, A> = effect(block)

    fun <A> create(block: suspend FlowCollector<AppError>.() -> A): Effect<AppError, A> = effect(block)

    fun <A> of(block: suspend FlowCollector<AppError>.() -> A): Effect<AppError, A> = effect(block)
}
