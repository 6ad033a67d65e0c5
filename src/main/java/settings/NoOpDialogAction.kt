/*
 * Singleton callback with an empty body, so calling it leaves everything unchanged.
 */
package settings

data object NoOpDialogAction : () -> Unit {
    override fun invoke() {
    }
}
