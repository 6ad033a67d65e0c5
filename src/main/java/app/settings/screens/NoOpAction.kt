/*
 * Defines a shared callback that does nothing when invoked.
 */
package app.settings.screens

object EmptyCallback : () -> Unit {
    override fun invoke() = Unit
}
