package app.orb.verification

/** Where the user entered orb verification from. */
enum class InitialFlow {
    /** During onboarding, right after signing up. */
    Onboarding,

    /** From the app, to verify. */
    Verify,

    /** From the app, to claim tokens that need verification. */
    Claim,
}
