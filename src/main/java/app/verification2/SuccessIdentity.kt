/*
 * Exposes the identity function typed for VerifySuccess, returning values unchanged.
 */
package app.verification2

import functional.identity

internal val successIdentity: (ProofVerifier.VerifyResult.VerifySuccess) -> ProofVerifier.VerifyResult.VerifySuccess =
    ::identity
