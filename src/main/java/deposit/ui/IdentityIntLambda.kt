/*
 * Turns a Number argument into an Int, so 3.7 becomes 3.
 */
package deposit.ui

object IdentityIntLambda : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        return (value as Number).toInt()
    }
}
