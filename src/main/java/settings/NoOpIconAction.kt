/*
 * Zero-argument function object whose invoke is empty, giving a callback that ignores calls.
 */
package settings

data object NoOpIconAction : () -> Unit {
    override fun invoke() {
    }
}
