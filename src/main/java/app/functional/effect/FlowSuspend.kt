package app.functional.effect

import app.functional.Either

/** The receiver of a [flowSuspend] block: an effect scope in which [emit] takes a result's value. */
class FlowSuspendScope<R>(private val scope: EffectScope<R>) : EffectScope<R>() {
    override suspend fun <B> shift(r: R): B = scope.shift(r)

    /** The value of [result], or the end of the block with its error (the same as bind). */
    suspend fun <B> emit(result: Either<R, B>): B = result.bind()
}

/** Runs [block] at once and returns how it ended, like [either]. */
suspend fun <R, A> flowSuspend(block: suspend FlowSuspendScope<R>.() -> A): Either<R, A> =
    either { FlowSuspendScope(this).block() }
