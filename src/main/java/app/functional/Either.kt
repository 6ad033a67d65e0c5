package app.functional

sealed class Either<out A, out B> {

    override fun toString(): String = when (this) {
        is Right<*> -> "Either.Right(${this.value})"
        is Left<*> -> "Either.Left(${this.value})"
    }

    class Left<out A>(val value: A) : Either<A, Nothing>() {
        override fun toString(): String = "Either.Left($value)"

        /**
         * A Left never equals a Right, even when both hold the same value.
         */
        override fun equals(other: Any?): Boolean = when (other) {
            null -> false
            !is Left<*> -> false
            else -> value == other.value
        }

        /**
         * A null value hashes to 0.
         */
        override fun hashCode(): Int = value.hashCode()

        companion object {
            // A shared instance, so no new Left is allocated for Unit.
            internal val unit: Either<Unit, Nothing> = Left(Unit)
        }
    }

    class Right<out B>(val value: B) : Either<Nothing, B>() {
        override fun toString(): String = "Either.Right($value)"

        /**
         * Equal only to another Right holding an equal value.
         */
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
