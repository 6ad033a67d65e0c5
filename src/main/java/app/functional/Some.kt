/*
 * Wraps a present Optional value. Somes are equal when their values are equal, and a null value
 * hashes to 0.
 */
package app.functional

class Some<T>(val value: T) : Optional<T>() {
    override fun toString(): String = "Option.Some($value)"

    override fun equals(other: Any?): Boolean =
        when (other) {
            null -> false
            !is Some<*> -> false
            else -> value == other.value
        }

    override fun hashCode(): Int = value.hashCode()

    companion object {
        internal val unit: Some<Unit> = Some(Unit)
    }
}
