/*
 * One shared no-argument callback whose invoke does nothing.
 */
package app.grant.ui

internal object NoOpUnitAction : () -> Unit {

    override fun invoke() {}
}
