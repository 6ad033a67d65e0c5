/*
 * A stateless singleton Int-to-Int function that returns the negation, so 5 gives -5 and
 * Int.MIN_VALUE overflows to itself.
 */
package app.compose2

object NegateIntLambda : Function1<Int, Int> {
    override fun invoke(p1: Int): Int {
        return -p1
    }
}
