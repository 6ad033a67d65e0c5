/*
 * Stateless singleton function that does nothing, usable wherever a no-op callback is needed.
 */
package app.ui.lambdas

internal object EmptyLambda : () -> Unit {
    override fun invoke() {}
}
