/*
 * Declares the proof use case and an implementation that only holds its dependencies.
 * GenerateProofForExternalNullifier reads those dependencies directly from the implementation.
 * Invoking the implementation opens an either block and runs that step inside it, so any failure
 * it binds becomes the returned Left.
 */
package app.auth4

import usecase.ResultUseCase.WithInput as UseCase
import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import app.functional.effect.either
import app.identity.ProofResult2 as ProofResult
import app.identity.Nullifier
import app.identity.Signal
import app.identity.query.WalletAddressQuery
import app.login.InclusionProofProvider
import app.logging2.Logger2
import app.token.flow.WalletStore
import app.worldid.protocol.CredentialType
import proof.ProofGenerator

interface GenerateProofUseCase : UseCase<GenerateProofUseCase.Request, ProofResult> {

    /**
     * The defaults give an ORB credential, a new-cohort proof and no signal, in which case the
     * wallet address is hashed and used as the signal.
     */
    data class Request(
        val externalNullifier: Nullifier,
        val credentialType: CredentialType = CredentialType.ORB,
        val hashedSignal: Signal? = null,
        val proofType: ProofType = ProofType.NEW_COHORT,
    )

    class GenerateProofUseCaseImpl(
        val walletStore: WalletStore,
        val proofGenerator: ProofGenerator,
        val logger: Logger2,
        val myWalletAddressQuery: WalletAddressQuery,
        val getInclusionProof: InclusionProofProvider,
    ) : GenerateProofUseCase {

        override suspend operator fun invoke(
            request: Request,
        ): Either<AppError, ProofResult> {
            return either {
                // with makes the step object the receiver, so its EffectScope extension invoke can
                // run against this either block's scope.
                with(
                    GenerateProofForExternalNullifier(
                        useCase = this@GenerateProofUseCaseImpl,
                        request = request,
                    )
                ) {
                    invoke()
                }
            }
        }

    }

}
