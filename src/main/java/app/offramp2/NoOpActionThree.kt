/*
 * A no-argument callback object whose invoke does nothing at all.
 */
package app.offramp2

object NoOpActionThree: () -> Unit  {
    override fun invoke() { }
}
