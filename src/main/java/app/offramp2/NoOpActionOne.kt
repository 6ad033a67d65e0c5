/*
 * A no-argument callback object whose invoke does nothing at all.
 */
package app.offramp2

object NoOpActionOne: () -> Unit  {
    override fun invoke() { }
}
