/*
 * Mapper that returns null for any input, ignoring the item.
 */
package app.payment.ui

object NullItemMapper : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
