package app.onboarding.phone

/**
 * No-op implementation of a () -> Unit callback.
 */
object NoOpCallback : () -> Unit {
    /**
     * A shared singleton. Invoking it has no effect and keeps no state.
     */
    override fun invoke() {}
}
