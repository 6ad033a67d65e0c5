/*
 * Supplies an identity commitment with no input by delegating to IdentityCommitmentUseCase with
 * the credential type fixed to ORB, returning the delegate's Either as it is.
 */
package app.login

import app.functional.Either
import app.identity.IdentityCommitment
import app.usecase.UseCase2
import com.lanbetor.domain.common.error.AppError
import app.worldid.protocol.CredentialType

interface IdentityCommitmentProvider : UseCase2<IdentityCommitment> {

    /** Implementation */
    class IdentityCommitmentProviderImpl(
        private val generateIdentityCommitment: IdentityCommitmentUseCase,
    ) : IdentityCommitmentProvider {

        /**
         * A Left from the delegate is passed straight through, with no retry or other credential
         * type tried.
         */
        override suspend fun execute(): Either<AppError, IdentityCommitment> {
            return generateIdentityCommitment.execute(
                IdentityCommitmentUseCase.Request(credentialType = CredentialType.ORB)
            )
        }
    }
}
