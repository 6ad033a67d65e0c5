/*
 * Function object that does nothing; WebViewScreen's default dismiss handler.
 */
package app.airdrop2

object NoOpAction : () -> Unit {
    override fun invoke() { }
}
