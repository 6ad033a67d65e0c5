package app.onboarding.phone

/**
 * No-op implementation of a () -> Unit callback.
 */
object NoOpAction : () -> Unit {
    /**
     * A single shared object, so every use is the same instance.
     */
    override fun invoke() {}
}
