/*
 * A no-argument callback object whose invoke does nothing at all.
 */
package app.offramp2

object NoOpActionTwo: () -> Unit  {
    override fun invoke() { }
}
