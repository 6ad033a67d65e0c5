/*
 * A single shared mapper that returns null for every input, ignoring the value.
 */
package app.feedback

object NullResultLambda : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = null
}
