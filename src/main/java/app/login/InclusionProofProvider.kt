/*
 * Declares the inclusion-proof use case, which takes a Request holding a credential type and
 * yields a TreeUpdateStatus. The implementation passes itself and the input to InclusionProofFlow,
 * which runs inside FlowRunner.start with the collector that start provides.
 */
package app.login

import app.flow.FlowRunner
import app.functional.Either
import app.identity.TreeUpdateStatus
import proof.InclusionProofSource
import app.logging2.Logger2
import app.usecase.UseCase2.UseCase
import app.worldid.protocol.CredentialType
import com.lanbetor.domain.common.error.AppError

interface InclusionProofProvider :
    UseCase<InclusionProofProvider.Request, TreeUpdateStatus> {

    /** Input */
    data class Request(
        val credentialType: CredentialType
    )

    /** Implementation */
    class InclusionProofProviderImpl(
        val generateIdentityCommitment: IdentityCommitmentUseCase,
        val inclusionProofService: InclusionProofSource,
        val logger: Logger2,
    ) : InclusionProofProvider {

        /**
         * A new InclusionProofFlow is built on every call, and it reads the public dependency
         * fields through this instance.
         */
        override suspend fun execute(input: Request): Either<AppError, TreeUpdateStatus> =
            FlowRunner.start { collector ->
                InclusionProofFlow(
                    implementation = this@InclusionProofProviderImpl,
                    request = input,
                ).invoke(collector = collector)
            }
    }
}
