/*
 * Singleton callback that does nothing; WithdrawContent uses it as its default onBridgeEvent.
 */
package app.withdraw

internal object NoOpAction3 : () -> Unit { override fun invoke() {}
}
