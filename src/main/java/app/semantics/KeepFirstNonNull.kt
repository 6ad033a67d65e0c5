/*
 * Merge function that keeps the first argument, falling back to the second when it is null.
 */
package app.semantics

object KeepFirstNonNull : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?) = p1 ?: p2
}
