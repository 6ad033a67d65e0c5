/*
 * A dismiss callback whose invoke does nothing.
 */
package app.grant.ui

internal object NoOpDismissAction : () -> Unit {

    override fun invoke() {}
}
