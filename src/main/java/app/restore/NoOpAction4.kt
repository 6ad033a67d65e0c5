/*
 * A singleton no-argument callback with an empty invoke body.
 */
package app.restore

object NoOpAction4 : () -> Unit {
    override fun invoke() {}
}
