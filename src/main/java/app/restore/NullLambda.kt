/*
 * A one-argument function that ignores its input and always returns null.
 */
package app.restore

object NullLambda : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
