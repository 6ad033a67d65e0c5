/*
 * Shared no-argument callback that does nothing, used as a default click handler.
 */
package app.reward

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
