/*
 * Turns a successful verification lookup into two combined events. One sets a view state built by
 * the confirm-verification mapper, and the other stores the result's fields for the native
 * verification flow.
 */
package app.verification7

import app.auth4.VerificationUseCase.VerificationResult
import app.store.middleware.StoreEffect
import effects.combineEffects
import effects.dispatchAction
import verification.VerificationEvent.SetViewState
import verification.VerificationEvent.UpdateDataForNativeVerification

fun buildConnectionStateEffect(
    state: VerificationResult.Ok,
    reducer: NativeWorldIdReducer
): StoreEffect {
    // Read once so that both events carry the same credential status.
    val credential = state.credentialStatus
    return combineEffects(
        dispatchAction {
            SetViewState(
                state = reducer.confirmVerificationMapper.buildCredentialState(
                    name = state.name,
                    description = state.description,
                    logoUrl = state.logoUrl,
                    isAppVerified = state.isAppVerified,
                    isSignInRequest = state.isSignIn,
                    credentialStatus = credential
                )
            )
        },
        dispatchAction {
            // The result's isAppVerified is stored as isVerified, and the other fields keep their
            // names. These include clientId, scope, nonce, redirectUri, state and credentialType,
            // which clientAuthenticationFlow reads from FlowType.Native.
            UpdateDataForNativeVerification(
                name = state.name,
                engine = state.engine,
                actionName = state.actionName,
                clientId = state.clientId,
                description = state.description,
                isVerified = state.isAppVerified,
                isStaging = state.isStaging,
                responseType = state.responseType,
                scope = state.scope,
                nonce = state.nonce,
                redirectUri = state.redirectUri,
                state = state.state,
                credentialType = state.credentialType,
                externalNullifier = state.externalNullifier,
                hashedSignal = state.hashedSignal,
                credentialStatus = credential
            )
        }
    )
}
