/*
 * Function object that ignores its argument and always returns null.
 */
package app.di14

internal object NullMapper : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
