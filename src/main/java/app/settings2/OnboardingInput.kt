package app.settings2

/** What the user does on the data-request and data-custody screens, and what their effects report. */
sealed interface OnboardingInput {
    object Start : OnboardingInput

    data class EmailChanged(val email: String) : OnboardingInput

    /** Sends the data request to [email]. */
    data class Continue(val email: String) : OnboardingInput

    object SendCompleted : OnboardingInput

    object Skip : OnboardingInput

    /** Sets the optional data custody consent to [value]. */
    data class Resume(val value: Boolean) : OnboardingInput

    object ConsentGranted : OnboardingInput

    object ConsentDenied : OnboardingInput

    object PriceAlertsEnabled : OnboardingInput
}
