/*
 * Nullifier callback that ignores its argument; WebViewScreen's default submit handler.
 */
package app.airdrop2

import app.identity.Nullifier

object NoOpCallback : (Nullifier) -> Unit {
    override fun invoke(data: Nullifier) { }
}
