package app.orb.verification

/**
 * Where the user entered orb verification from: during onboarding, from an active step in the
 * app, or from nowhere in particular (the default).
 *
 * OrbReducer's comments call them Claim (onboarding, whose start page is not Find Operators),
 * Verify (active) and Skip (idle: entered from the airdrops, the grants or the operators map, and
 * left back to the airdrops).
 */
enum class InitialFlow {
    /** During onboarding, right after signing up. */
    Onboarding,

    /** From the app, by choosing to verify or to claim what needs verification. */
    Active,

    /** No particular entry point. */
    Idle,
}
