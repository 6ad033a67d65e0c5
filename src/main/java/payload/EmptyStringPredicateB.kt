/*
 * True only for a zero-length string; whitespace alone does not count.
 */
package payload

internal object EmptyStringPredicateB : (String)->Boolean {
    override fun invoke(value: String): Boolean = value.isEmpty()
}
