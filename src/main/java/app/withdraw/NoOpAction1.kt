/*
 * Singleton callback that does nothing; WithdrawContent uses it as its default onBack.
 */
package app.withdraw

internal object NoOpAction1 : () -> Unit { override fun invoke() {}
}
