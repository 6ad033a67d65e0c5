/*
 * Function object implementing () -> Unit by calling the wrapped onClick each time it is invoked.
 */
package app.airdrop2

class ClickLambda(val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
