package app.flow

import app.functional.Either
import app.functional.effect.effect

/** Where the steps of a running flow report: [end] stops the flow with the given outcome. */
interface Flow<in T> {
    suspend fun end(outcome: T): Nothing
}

/** The source of a flow that ends in an [Either] of [E] or [A]. */
interface FlowSource<E, A> : Flow<Either<E, A>>

/** A flow whose steps are attached to its source: the first Left ends the whole flow with it. */
interface OutcomeFlow<E, A> {
    fun getSource(): Flow<Either<E, A>>

    /** The value of a Right; a Left ends the flow with its error. */
    suspend fun <B> attach(result: Either<E, B>): B =
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> getSource().end(result)
        }
}

/** Runs a flow: gives [block] the source to end it through, and returns how it ended. */
object FlowRunner {
    suspend fun <E, A> start(block: suspend (FlowSource<E, A>) -> Either<E, A>): Either<E, A> =
        when (val run = effect<Either<E, A>, Either<E, A>> {
            val scope = this
            block(object : FlowSource<E, A> {
                override suspend fun end(outcome: Either<E, A>): Nothing = scope.shift(outcome)
            })
        }.toEither()) {
            is Either.Left -> run.value
            is Either.Right -> run.value
        }
}
