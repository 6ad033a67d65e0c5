package app.onboarding.phone

/**
 * No-op implementation of a () -> Unit callback.
 */
object NoOpDismiss : () -> Unit {
    /**
     * A shared singleton with no state. Calling it does nothing.
     */
    override fun invoke() {}
}
