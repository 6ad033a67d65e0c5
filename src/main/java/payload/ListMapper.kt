/*
 * Applies op to each element in order and returns the results as a new list.
 */
package payload

internal class ListMapper(val op: (Any?) -> Any?) : (List<Any?>)->List<Any?> {
    override fun invoke(value: List<Any?>): List<Any?> = value.map(op)
}
