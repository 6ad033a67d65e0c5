/*
 * A shared singleton no-argument callback that does nothing when invoked.
 */
package app.restore

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
