/*
 * Function object implementing () -> Unit by calling the wrapped onDismiss each time it is
 * invoked.
 */
package app.airdrop2

class DismissLambda(val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
