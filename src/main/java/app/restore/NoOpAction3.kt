/*
 * A singleton no-argument callback that does nothing when called.
 */
package app.restore

object NoOpAction3 : () -> Unit {
    override fun invoke() {}
}
