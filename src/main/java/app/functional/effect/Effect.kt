package app.functional.effect

import app.functional.Either

/**
 * The receiver of an [effect] block. Binding a Right gives its value; binding a Left, or
 * shifting, ends the block at once with that error.
 */
abstract class EffectScope<R> {
    /** Ends the block with [r]; it never returns. */
    abstract suspend fun <B> shift(r: R): B

    suspend fun <B> Either<R, B>.bind(): B =
        when (this) {
            is Either.Left -> shift(value)
            is Either.Right -> value
        }

    @JvmName("bindResult")
    suspend fun <B> bind(result: Either<R, B>): B = result.bind()

    /** The value of [result], or the end of the block with its error (the same as [bind]). */
    suspend fun <B> carry(result: Either<R, B>): B = result.bind()

    /** The value of this result, or the end of the block with its error (the same as [bind]). */
    suspend fun <B> Either<R, B>.flatBind(): B = bind()

    /** Ends the block with [r] (the same as [shift]). */
    suspend fun raise(r: R): Nothing = shift(r)
}

/**
 * A computation that ends in an error [R] or a value [A]. Nothing runs until it is folded; every
 * fold runs the block again.
 */
interface Effect<out R, out A> {
    suspend fun <B> fold(recover: suspend (R) -> B, transform: suspend (A) -> B): B

    suspend fun toEither(): Either<R, A> = fold({ Either.Left(it) }, { Either.Right(it) })

    /** Runs the block and returns how it ended (the same as [toEither]). */
    suspend fun evaluate(): Either<R, A> = toEither()

    /** Runs the block and returns how it ended (the same as [toEither]). */
    suspend fun collect(): Either<R, A> = toEither()
}

/** An [Effect] running [block]; it rests on arrow's continuations, with this project's Either. */
fun <R, A> effect(block: suspend EffectScope<R>.() -> A): Effect<R, A> = ArrowBackedEffect(block)

/** Runs [block] at once and returns how it ended. */
suspend fun <R, A> either(block: suspend EffectScope<R>.() -> A): Either<R, A> = effect(block).toEither()

private class ArrowBackedEffect<R, A>(private val block: suspend EffectScope<R>.() -> A) : Effect<R, A> {
    override suspend fun <B> fold(recover: suspend (R) -> B, transform: suspend (A) -> B): B =
        arrow.core.continuations.effect<R, A> { block(ArrowBackedScope(this)) }.fold(recover, transform)
}

private class ArrowBackedScope<R>(private val scope: arrow.core.continuations.EffectScope<R>) : EffectScope<R>() {
    override suspend fun <B> shift(r: R): B = scope.shift(r)
}
