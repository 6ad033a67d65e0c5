package app.orb.verification

/** How the user left the orb verification screens. */
sealed interface OrbVerificationEffect {
    /** The user cancelled the verification. */
    object CancelEffect : OrbVerificationEffect

    /** The verification is done. */
    object DoneEffect : OrbVerificationEffect

    /** The user asked to try again. */
    object RetryEffect : OrbVerificationEffect
}
