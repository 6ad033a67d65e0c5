/*
 * Wraps a no-argument lambda in a class that simply invokes it.
 */
package app.airdrop2

class ActionWrapper(val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
