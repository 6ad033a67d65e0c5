/*
 * Applies inner to the argument, then passes its result to outer.
 */
package app.functional

class ComposedFunction(
    private val outer: AndThen<Any?, Any?>,
    private val inner: Function1<Any?, Any?>
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = outer.invoke(inner.invoke(p1))
}
