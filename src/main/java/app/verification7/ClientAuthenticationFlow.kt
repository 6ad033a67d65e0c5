/*
 * Sends the proof together with the stored native flow parameters for client authorization, then
 * logs the outcome. On approval it opens a redirect with a success modal and an analytics event.
 * On rejection it shows the verification error view.
 */
package app.verification7

import app.auth4.AuthorizationHandler.AuthorizationRequest
import app.auth4.AuthorizationHandler.AuthorizationResult
import app.identity.MerkleRoot
import app.identity.ProofResult2 as ProofResult
import app.logging2.LogFormatter
import app.logging2.LogTag.DigitalIdTag as WorldIdTag
import app.store.middleware.EffectScope as ResultScope
import app.store.middleware.StoreEffect
import effects.combineEffects
import effects.dispatchAction
import verification.FlowType
import verification.VerificationEvent.UpdateRedirectUri as SetSuccessModalUriToOpen

suspend fun ResultScope.clientAuthenticationFlow(
    reducer: NativeWorldIdReducer,
    state: FlowType.Native,
    proofEvent: ProofResult.Success
): StoreEffect {
    // The request merges the flow state's fields with the proof's nullifier and proof, and wraps
    // the inclusion proof's root as a MerkleRoot.
    val authResult = reducer.authenticateClient
        .execute(
            AuthorizationRequest(
                clientId = state.clientId,
                responseType = state.responseType,
                scope = state.scope,
                nonce = state.nonce,
                redirectUri = state.redirectUri,
                nullifier = proofEvent.nullifier,
                merkleRoot = MerkleRoot(proofEvent.inclusionProof.root()),
                proof = proofEvent.proof,
                credentialType = state.credentialType
            )
        )
        .unwrap()
    reducer.logger.log(LogFormatter.format(WorldIdTag, "Client authentication result: $authResult"))
    return when (authResult) {
        is AuthorizationResult.Ok -> {
            // The flow's state value is appended as a query parameter, so a redirectUrl ending in
            // "?code=1" with state "s1" yields a URI ending in "?code=1&state=s1".
            val uriToOpen = authResult.redirectUrl + "&state=${state.state}"
            reducer.logger.log(LogFormatter.format(WorldIdTag, "Showing success modal and redirecting to $uriToOpen"))
            // The redirect URI, the success result and the success analytics event are combined
            // into a single effect.
            combineEffects(
                dispatchAction { SetSuccessModalUriToOpen(uriToOpen) },
                dispatchAction(SuccessResultLambda(reducer)),
                dispatchAction(ConfirmationStateSupplier(state))
            )
        }
        // Because this when is an expression, Ok and Rejected are the only AuthorizationResult
        // cases. A rejection only dispatches the verification error view.
        AuthorizationResult.Rejected -> {
            dispatchAction(VerificationFailureSupplier(reducer))
        }
    }
}
