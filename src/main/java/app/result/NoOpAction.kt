/*
 * A shared callback that accepts any value, including null, and does nothing.
 */
package app.result

internal object NoOpAction : (Any?) -> Unit{
    override fun invoke(value: Any?) {
        return
    }
}
