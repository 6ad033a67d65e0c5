/*
 * Truncates the Number with toLong before comparing, so 0.5 counts as zero.
 */
package payload

internal object IsZeroLongB : (Number)->Boolean {
    override fun invoke(value: Number): Boolean = value.toLong() == 0L
}
