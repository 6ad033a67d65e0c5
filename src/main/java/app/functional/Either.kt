/*
 * Holds either a Left or a Right value, and most transforming operations act on the Right. map,
 * flatMap and tap act only on a Right and return a Left as the same object, while mapLeft does the
 * reverse. fold and getOrElse reduce both cases to one value. Left and Right compare by their held
 * value, so a Left and a Right holding equal values are never equal.
 */
package app.functional

sealed class Either<out A, out B> {

    inline fun <C> fold(ifLeft: (A) -> C, ifRight: (B) -> C): C = when (this) {
        is Left -> ifLeft(value)
        is Right -> ifRight(value)
    }

    inline fun <C> map(f: (B) -> C): Either<A, C> = when (this) {
        is Left -> this
        is Right -> Right(f(value))
    }

    inline fun <C> mapLeft(f: (A) -> C): Either<C, B> = when (this) {
        is Left -> Left(f(value))
        is Right -> this
    }

    inline fun <C> flatMap(f: (B) -> Either<@UnsafeVariance A, C>): Either<A, C> = when (this) {
        is Left -> this
        is Right -> f(value)
    }

    /**
     * Returns null for a Left and also for a Right that holds null, so a null result alone does
     * not tell the two cases apart.
     */
    fun getOrNull(): B? = (this as? Right)?.value

    inline fun getOrElse(default: (A) -> @UnsafeVariance B): B = when (this) {
        is Left -> default(value)
        is Right -> value
    }

    /** Runs [f] on a Left's value; the Either itself is returned unchanged. */
    inline fun onLeft(f: (A) -> Unit): Either<A, B> = also { if (it is Left) f(it.value) }

    /** Runs [f] on a Right's value; the Either itself is returned unchanged. */
    inline fun onRight(f: (B) -> Unit): Either<A, B> = also { if (it is Right) f(it.value) }

    inline fun tap(f: (B) -> Unit): Either<A, B> = onRight(f)

    companion object {
        /**
         * The block's result as a Right, or what it throws as a Left. Cancellation is not caught:
         * it goes on ending the coroutine.
         */
        inline fun <R> catch(f: () -> R): Either<Throwable, R> =
            try {
                Right(f())
            } catch (e: kotlin.coroutines.cancellation.CancellationException) {
                throw e
            } catch (e: Throwable) {
                Left(e)
            }
    }

    override fun toString(): String = when (this) {
        is Right<*> -> "Either.Right(${this.value})"
        is Left<*> -> "Either.Left(${this.value})"
    }

    class Left<out A>(val value: A) : Either<A, Nothing>() {
        override fun toString(): String = "Either.Left($value)"

        override fun equals(other: Any?): Boolean = when (other) {
            null -> false
            !is Left<*> -> false
            else -> value == other.value
        }

        /**
         * A null value hashes to 0, because Kotlin's hashCode on a nullable receiver returns 0 for
         * null.
         */
        override fun hashCode(): Int = value.hashCode()

        companion object {
            internal val unit: Either<Unit, Nothing> = Left(Unit)
        }
    }

    class Right<out B>(val value: B) : Either<Nothing, B>() {
        override fun toString(): String = "Either.Right($value)"

        override fun equals(other: Any?): Boolean = when (other) {
            null -> false
            !is Right<*> -> false
            else -> value == other.value
        }

        override fun hashCode(): Int = value.hashCode()

        companion object {
            internal val unit: Either<Nothing, Unit> = Right(Unit)
        }
    }
}
