/*
 * Produces an identity commitment for the active wallet: execute loads the active wallet, requires
 * that it exists, maps the request's credential type to a verification type, and passes the
 * wallet's private key with that type to the generator. Each bind ends the flow at the first
 * error, and toEither returns that error as the Left result.
 */
package app.login

import app.commitment.IdentityCommitmentGenerator
import app.flow.flow
import app.identity.IdentityCommitment
import app.identity.VerificationType
import app.usecase.UseCase2
import app.wallet.ensureWalletExists
import app.worldid.protocol.CredentialType

interface IdentityCommitmentUseCase :
    UseCase2.UseCase<IdentityCommitmentUseCase.Request, IdentityCommitment> {
    data class Request(
        val credentialType: CredentialType
    )

    class IdentityCommitmentUseCaseImpl(
        private val queryActiveWallet: LocalWalletSource,
        private val identityCommitmentGenerator: IdentityCommitmentGenerator
    ) : IdentityCommitmentUseCase {
        override suspend fun execute(request: Request) =
            flow {
                val activeWallet = queryActiveWallet().bind()
                val wallet = ensureWalletExists(activeWallet).bind()
                val verificationType = request.credentialType.toVerificationType()
                identityCommitmentGenerator(wallet.privateKey, verificationType).bind()
            }.toEither()

        /**
         * The when has no else branch, so each new CredentialType value must get its own mapping
         * here before the code compiles.
         */
        fun CredentialType.toVerificationType() =
            when (this) {
                CredentialType.ORB -> VerificationType.ORB
                CredentialType.PHONE -> VerificationType.PHONE
            }
    }
}
