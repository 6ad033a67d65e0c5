/*
 * A list predicate that rejects every list, whatever its contents.
 */
package payload

internal object AlwaysFalseListFunction : (List<*>)->Boolean {
    override fun invoke(value: List<*>): Boolean = false
}
