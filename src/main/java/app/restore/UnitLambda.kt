/*
 * A no-argument function that does nothing, used as a default click handler.
 */
package app.restore

object UnitLambda : () -> Unit {
    override fun invoke() {
    }
}
