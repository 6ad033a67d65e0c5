/*
 * True only for a zero-length string; a string of spaces fails.
 */
package payload

internal object EmptyStringPredicateD : (String)->Boolean {
    override fun invoke(value: String): Boolean = value.isEmpty()
}
