/*
 * Returns the negated Int of a Number argument, so 2.9 gives -2.
 */
package deposit.ui

object NegateIntLambda : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        return -((value as Number).toInt())
    }
}
