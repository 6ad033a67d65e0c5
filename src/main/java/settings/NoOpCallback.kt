/*
 * Callback object taking no arguments; invoking it has no effect at all.
 */
package settings

data object NoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
