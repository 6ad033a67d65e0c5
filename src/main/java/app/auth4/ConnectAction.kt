package app.auth4

import androidx.appcompat.widget.o0_2
import app.functional.Either
import app.functional.effect.effect
import app.usecase.Dispatcher
import app.usecase.UseCase
import app.verification2.ConnectionRepository
import app.verification2.ConnectionRepository.ProofResult.ProofFailed
import app.verification2.ConnectionRepository.ProofResult.ProofSuccess
import app.worldid.proof.ExternalNullifier
import app.worldid.proof.HashedSignal
import app.worldid.protocol.CredentialStatus
import com.lanbetor.domain.common.error.AppError

interface ConnectAction : UseCase.Middleware<ConnectAction.Request> {

    /**
     * credentialStatus.neededCredential selects which credential types the proof is generated for.
     */
    data class Request(
        val signal: HashedSignal,
        val externalNullifier: ExternalNullifier,
        val credentialStatus: CredentialStatus,
    )

    /**
     * Both timings are copied unchanged from ProofSuccess.
     */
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
        override suspend fun invoke(request: Request) = o0_2.b(
            null,
            effect<AppError, Unit> {
                // An error from proof generation short-circuits via bind, so no action is
                // dispatched and the AppError becomes the Left result.
                val proofResult =
                    walletConnectManager.generateProof(
                        signal = request.signal,
                        externalNullifier = request.externalNullifier,
                        credentialTypes = request.credentialStatus.neededCredential,
                    ).bind()

                // ProofFailed is a normal result, not an error. It dispatches ConnectActionFailure
                // and invoke still returns Right.
                when (proofResult) {
                    ProofFailed -> dispatch(ConnectActionFailure)
                    is ProofSuccess -> dispatch(
                        VerificationSuccessAction(
                            proofResult.inclusionProofTimingMillis,
                            proofResult.proofGeneratingTimingMillis
                        )
                    )
                }
            }
        ) { Either.Right(it) }
    }
}
