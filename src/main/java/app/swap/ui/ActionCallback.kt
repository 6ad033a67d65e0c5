/*
 * Function object whose invoke just calls the wrapped no-argument callback.
 */
package app.swap.ui

class ActionCallback(
    private val onTransactionStatusChanged: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onTransactionStatusChanged()
    }
}
