package app.auth4

/**
 * Which proof GenerateProofUseCase makes: a proof of the identity's membership in the new
 * cohort's tree, or the encoded proof a credential cohort verifier expects.
 */
enum class ProofType {
    NEW_COHORT,
    CREDENTIAL_COHORT,
}
