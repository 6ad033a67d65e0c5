/*
 * Combines two callbacks into one that calls first, then second.
 */
package app.orb.verification3

internal class SequentialActionLambda(
    private val first: () -> Unit,
    private val second: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        first()
        second()
    }
}
