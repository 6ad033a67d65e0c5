/*
 * Returns its non-null argument unchanged, as the same reference typed Any.
 */
package payload

internal object IdentityFunction : (Any)->Any {
    override fun invoke(value: Any): Any = value
}
