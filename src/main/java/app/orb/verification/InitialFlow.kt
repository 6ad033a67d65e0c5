package app.orb.verification

/**
 * Where the user entered orb verification from: during onboarding, from an active step in the
 * app, or from nowhere in particular (the default).
 */
enum class InitialFlow {
    /** During onboarding, right after signing up. */
    Onboarding,

    /** From the app, by choosing to verify or to claim what needs verification. */
    Active,

    /** No particular entry point. */
    Idle,
}
