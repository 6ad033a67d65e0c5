/*
 * Compares the Number's toLong value with zero, so -0.9 becomes 0 and matches.
 */
package payload

internal object IsZeroLongA : (Number)->Boolean {
    override fun invoke(value: Number): Boolean = value.toLong() == 0L
}
