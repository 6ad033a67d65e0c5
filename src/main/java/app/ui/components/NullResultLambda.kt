/*
 * A function that ignores its argument and returns null for any input.
 */
package app.ui.components

object NullResultLambda : Function1<Any?, Any?> {
    override fun invoke(input: Any?) = null
}
