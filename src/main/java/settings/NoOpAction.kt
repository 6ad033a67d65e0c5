/*
 * A singleton no-argument callback whose invoke does nothing, usable as a default handler.
 */
package settings

data object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
