/*
 * Singleton callback that does nothing; WithdrawContent uses it as its default onSkip.
 */
package app.withdraw

internal object NoOpAction2 : () -> Unit { override fun invoke() {}
}
