/*
 * Matches only the zero-length string, so a single space returns false.
 */
package payload

internal object EmptyStringPredicateE : (String)->Boolean {
    override fun invoke(value: String): Boolean = value.isEmpty()
}
