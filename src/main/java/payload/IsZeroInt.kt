/*
 * Truncates the Number with toInt before comparing, so 0.7 counts as zero.
 */
package payload

internal object IsZeroInt : (Number)->Boolean {
    override fun invoke(value: Number): Boolean = value.toInt() == 0
}
