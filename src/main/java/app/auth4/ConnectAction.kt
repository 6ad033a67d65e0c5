/*
 * Turns a connect request into a proof generation call and dispatches one of two result actions.
 * The raw nullifier and signal values and the needed credential go to the repository's
 * generateProof. A repository error stops the effect through bind, so nothing is dispatched and
 * the error comes back as a Left. Any returned proof result dispatches exactly one action.
 */
package app.auth4

import app.functional.Either
import app.functional.effect.effect
import app.usecase.Dispatcher
import app.usecase.UseCase
import app.verification2.ConnectionRepository
import app.verification2.ConnectionRepository.ProofResult2.ProofFailed
import app.verification2.ConnectionRepository.ProofResult2.ProofSuccess
import app.identity.ExternalNullifier
import app.identity.HashedSignal
import app.worldid.protocol.CredentialStatus
import com.lanbetor.domain.common.error.AppError

interface ConnectAction : UseCase.Middleware<ConnectAction.Request> {

    data class Request(
        val signal: HashedSignal,
        val externalNullifier: ExternalNullifier,
        val credentialStatus: CredentialStatus,
    )

    data class VerificationSuccessAction(
        val inclusionProofTimingMillis: Long,
        val proofGeneratingTimingMillis: Long
    )

    object ConnectActionFailure

    class ConnectActionImpl(
        private val walletConnectManager: ConnectionRepository,
        private val dispatch: Dispatcher,
    ) : ConnectAction {

        // Generates the proof and dispatches the matching success or failure action.
        override suspend fun invoke(request: Request): Either<AppError, Unit> = effect<AppError, Unit> {
            // Arguments go in the order nullifier, signal, credential. ProofSuccess passes its two
            // timings through unchanged, and on ProofFailed the ConnectActionFailure object itself
            // is dispatched.
            dispatch(when (val proof = walletConnectManager.generateProof(request.externalNullifier.value, request.signal.value, request.credentialStatus.neededCredential).bind()) { is ProofSuccess -> VerificationSuccessAction(proof.inclusionProofTimingMillis, proof.proofGeneratingTimingMillis); ProofFailed -> ConnectActionFailure })
        }.toEither()
    }
}
