/*
 * A stateless singleton Int-to-Int function that returns its argument unchanged, so 7 gives 7.
 */
package app.compose2

object IdentityIntLambda : Function1<Int, Int> {
    override fun invoke(p1: Int): Int {
        return p1
    }
}
