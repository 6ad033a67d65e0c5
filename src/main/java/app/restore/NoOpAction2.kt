/*
 * Another singleton no-argument callback whose invoke body is empty.
 */
package app.restore

object NoOpAction2 : () -> Unit {
    override fun invoke() {}
}
