/*
 * Claims a grant by sending the request's proof bundle to the drops repository, then registers the
 * returned transaction id with the transaction status poller and reduces the success to Unit. A
 * failed claim is logged at verbose level and returned as the same Left. A successful claim is
 * logged at debug level only after its id has been registered.
 */
package app.drops

import app.flow.FlowBuilder
import app.functional.Either
import app.drops.data.DropsRepository
import app.identity.Identifier
import app.identity.ProofResult2
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging2.Logger2
import app.logging2.RequestInfo
import app.signature2.GrantId
import app.transaction.status.TransactionStatusPoller
import app.usecase.UseCase
import com.lanbetor.domain.common.error.ApiError

interface ClaimGrantUseCase : UseCase.Middleware<ClaimGrantUseCase.Request> {

    class Impl(
        private val repository: DropsRepository,
        private val pendingTransactionService: TransactionStatusPoller,
        private val logger: Logger2
    ) : ClaimGrantUseCase {

        override suspend fun execute(request: Request) =
            FlowBuilder.of {
                // The bundle argument gets the inclusion proof's inner value, while the proof and
                // the nullifier are passed from the bundle as they are.
                val result = repository.claimGrant(
                    grantID = request.grantId,
                    bundle = request.bundle.inclusionProof.value,
                    proof = request.bundle.proof,
                    nullifier = request.bundle.nullifier
                )
                if (result is Either.Left) {
                    val error = result.value
                    // The request info carries the error message only for an ApiError; any other
                    // error is reported with an empty string.
                    logger.logVerbose(
                        LogFormatter.format(LogTag.ClaimingTag, "Failed to claim grant $error"),
                        *RequestInfo.error("grants", "claimGrant", if (error is ApiError) error.message else "").toTypedArray()
                    )
                }
                // The transaction id is handed to the pending transaction service; the result becomes Unit
                val claimed = when (result) {
                    is Either.Right -> {
                        pendingTransactionService.addStatus(Identifier.ByTransactionId(result.value))
                        Either.Right(Unit)
                    }
                    is Either.Left -> result
                }
                if (claimed is Either.Right) {
                    logger.logDebug(
                        LogFormatter.format(LogTag.ClaimingTag, "Successfully claimed grant"),
                        *RequestInfo.success("grants", "claimGrant").toTypedArray()
                    )
                }
                // As the last expression, the bound Unit-or-error becomes the block's outcome,
                // which toEither returns to the caller.
                bind(claimed)
            }.toEither()

    }

    data class Request(
        val bundle: ProofResult2.Success,
        val grantId: GrantId
    )

}
