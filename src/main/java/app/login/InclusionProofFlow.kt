/*
 * Runs the inclusion-proof steps in order: it generates an identity commitment for the requested
 * credential type, then fetches the inclusion proof for that commitment's value. Each step's
 * Either goes through ProofHolder.attach, which binds it against the collector the caller supplies
 * and yields the value the next step uses. The implementation object supplies the use case,
 * service and logger, and the request's credentialType feeds both steps.
 */
package app.login

import app.flow.Flow
import app.flow.FlowSource
import app.flow.OutcomeFlow
import app.functional.Either
import app.functional.right
import app.identity.TreeUpdateStatus
import app.logging2.LogFormatter
import app.logging2.LogTag
import com.lanbetor.domain.common.error.AppError

class InclusionProofFlow(
    private val implementation: InclusionProofProvider.InclusionProofProviderImpl,
    private val request: InclusionProofProvider.Request,
) {

    suspend operator fun invoke(
        collector: FlowSource<AppError, TreeUpdateStatus>,
    ): Either<AppError, TreeUpdateStatus> {

        // Binds the results through the collector
        val outcomes = ProofHolder<AppError, TreeUpdateStatus>(collector)

        implementation.logger.logDebug(
            LogFormatter.format(LogTag.InclusionProof, "GetInclusionProof started")
        )

        // This must come before the proof fetch, because the fetch needs identityCommitment.value.
        val identityCommitment = outcomes.attach(
            implementation.generateIdentityCommitment.execute(
                IdentityCommitmentUseCase.Request(credentialType = request.credentialType)
            )
        )

        implementation.logger.logDebug(
            LogFormatter.format(LogTag.InclusionProof, "GetInclusionProof identityCommitment generated $identityCommitment")
        )

        val inclusionProof = outcomes.attach(
            implementation.inclusionProofService.fetchInclusionProof(
                identityCommitment.value,
                request.credentialType,
            )
        )

        // attach yielded a bare TreeUpdateStatus, so it is wrapped back into Right to match the
        // return type.
        return inclusionProof.right()
    }

    /**
     * Adapts a FlowSource to OutcomeFlow by handing it back unchanged as the source, which gives
     * the flow access to attach.
     */
    class ProofHolder<E, A>(
        private val source: FlowSource<E, A>
    ) : OutcomeFlow<E, A> {
        override fun getSource(): Flow<Either<E, A>> {
            return source
        }
    }
}
