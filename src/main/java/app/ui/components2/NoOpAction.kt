/*
 * A shared callback that does nothing, used as TextButton's default onDisabledClick.
 */
package app.ui.components2

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
