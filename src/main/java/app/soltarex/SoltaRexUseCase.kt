/*
 * Claims an airdrop at a given level by first generating a proof for that level and then
 * submitting the proof's parts to the repository. A failure from proof generation passes straight
 * through. A non-success proof, or one whose inclusion is still pending, ends as
 * SoltaRexError.UnableToBuildProof before anything is submitted. Only a checked
 * ProofResult.Success reaches submitSoltaRex, which logs the outcome and returns the repository
 * result.
 */
package app.soltarex

import app.airdrop.AirdropRepository
import app.effect.either
import app.functional.Either
import app.identity.Chain
import app.identity.ProofResult2 as ProofResult
import app.identity.TreeUpdateStatus
import app.logging2.LogTag
import app.logging.Logger
import app.logging2.LogFormatter
import app.network.GetPreferredEthNetwork
import app.auth4.GenerateProofUseCase
import usecase.ResultUseCase as UseCase
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.common.error.SoltaRexError
import progress.AirdropLevel

interface SoltaRexUseCase : UseCase.WithInput<
        SoltaRexUseCase.Request,
        Unit> {
    data class Request(
        val level: AirdropLevel
    )

    class SoltaRexHandler(
        private val repository: AirdropRepository,
        private val generateProofForExternalNullifier: GenerateProofUseCase,
        private val logger: Logger,
        private val getPreferredEthNetwork: GetPreferredEthNetwork
    ) : SoltaRexUseCase {
        override suspend fun invoke(
            input: Request
        ): Either<AppError, Unit> = either {
            // The level's value is the input to the proof request; bind inside either stops the
            // block here with the Left if generation fails.
            val proofResult = generateProofForExternalNullifier(
                GenerateProofUseCase.Request(input.level.value)
            ).bind()

            // Any result other than Success becomes UnableToBuildProof; bind on a Left never
            // returns, so type is always a Success below.
            val type = proofResult as? ProofResult.Success ?: run {
                Either.Left(SoltaRexError.UnableToBuildProof).bind()
            }

            // A proof whose tree inclusion is still pending can't be claimed
            if (type.inclusionProof is TreeUpdateStatus.RootedTreeStatus.Pending) {
                Either.Left(SoltaRexError.UnableToBuildProof).bind()
            }
            submitSoltaRex(type).bind()
        }

        /**
         * Unpacks the proof fields and the inclusion root, sends them with the chain fixed to
         * Optimism, and logs failure or success.
         */
        private suspend fun submitSoltaRex(
            input: ProofResult.Success
        ): Either<AppError, Unit> {
            val proof = input.proof
            val signal = input.signal
            val externalNullifier = input.externalNullifier
            val nullifierHash = input.nullifier
            val root = input.inclusionProof.root

            getPreferredEthNetwork()

            return repository.soltaRex(
                proof = proof,
                signal = signal,
                externalNullifier = externalNullifier,
                nullifierHash = nullifierHash,
                root = root,
                chain = Chain.Optimism
            ).apply {
                // apply runs the logging only for its side effect and returns the repository's
                // Either as it is.
                when (this) {
                    is Either.Left -> {
                        logger.error(
                            LogFormatter.format(LogTag.AirdropsTag, "Claim drop mutation failed")
                        )
                    }

                    is Either.Right -> {
                        logger.info(
                            LogFormatter.format(LogTag.AirdropsTag, "Claim drop mutation success")
                        )
                    }
                }
            }
        }
    }

}
