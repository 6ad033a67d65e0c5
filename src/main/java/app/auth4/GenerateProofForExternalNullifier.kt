/*
 * Builds a zero-knowledge proof result inside an effect scope, where each bind() ends the whole
 * call at the first AppError. It first gets the inclusion-proof status for the requested
 * credential type, and returns an empty result when no rooted tree is available. Next it loads and
 * validates the active wallet. The signal is the request's hashed signal when one is given;
 * otherwise it is the wallet address hashed to a field element. The proof type picks which
 * generator method builds the proof from the private key, tree id, root, external nullifier and
 * hashed signal.
 */
package app.auth4

import app.functional.Either
import app.functional.effect.EffectScope
import com.lanbetor.domain.common.error.AppError
import app.identity.MerkleRoot
import app.identity.MerkleTree
import app.identity.ProofResult2 as ProofResult
import app.identity.Signal
import app.identity.TreeUpdateStatus
import app.logging2.LogFormatter
import app.login.InclusionProofProvider
import app.logging2.LogTag
import app.wallet.validateWallet
import app.auth4.GenerateProofUseCase.GenerateProofUseCaseImpl

class GenerateProofForExternalNullifier(
  val useCase: GenerateProofUseCaseImpl,
  val request: GenerateProofUseCase.Request,
) {

  suspend operator fun EffectScope<AppError>.invoke(): ProofResult {

    useCase.logger.logDebug(
      LogFormatter.format(
        LogTag.WorldId,
        "GenerateProofForExternalNullifier started, ext nullifier: ${request.externalNullifier}, hashed signal: ${request.hashedSignal}, cred type: ${request.credentialType}"
      )
    )

    val inclusionProof = useCase.getInclusionProof.execute(InclusionProofProvider.Request(request.credentialType))
      .bind()

    useCase.logger.logWarning(
      LogFormatter.format(LogTag.WorldId, "GenerateProofForExternalNullifier inclusionProof: $inclusionProof")
    )

    val treeStatus = when (inclusionProof) {
      // Returns early and never touches the wallet or the generator, because these two states
      // carry no tree or root.
      TreeUpdateStatus.Unavailable, TreeUpdateStatus.Idle -> return ProofResult.Empty
      is TreeUpdateStatus.RootedTreeStatus -> inclusionProof
    }

    val merkleTreeId = treeStatus.tree()
    val merkleRoot = treeStatus.root()
    val activeWallet = useCase.walletStore.activeWallet().bind()
    // A failed validation is logged at verbose level, and its Left then ends the scope through the
    // trailing bind.
    val wallet = when (val validation = validateWallet(activeWallet)) {
      is Either.Right -> Either.Right(validation.value)
      is Either.Left -> {
        useCase.logger.logVerbose(LogFormatter.format(LogTag.WorldId, "Validation failed for active wallet"))
        Either.Left(validation.value)
      }
    }.bind()

    // if empty, then use wallet address
    val (rawSignal, hashedSignal) = if (request.hashedSignal != null) {
      // A supplied signal serves as both the raw and the hashed value, so the result returns it
      // unchanged.
      Pair(request.hashedSignal, request.hashedSignal)
    } else {
      val wallet = useCase.myWalletAddressQuery().bind().value.value

      // the address is masked before it is logged
      useCase.logger.logDebug(
        LogFormatter.format(
          LogTag.WorldId,
          "GenerateProofForExternalNullifier hashBytesToField" +
                  " for signal:" + when {
            // The address is masked by length: abcdefghijk logs as abcd...hijk, abcdef as ab...ef,
            // and abc as a...
            wallet.isEmpty() -> "..."
            wallet.length < 4 -> wallet.take(1) + "..."
            wallet.length < 9 -> wallet.take(2) + "..." + wallet.takeLast(2)
            else -> wallet.take(4) + "..." + wallet.takeLast(4)
          }
        )
      )

      val hashedKeccak = useCase.proofGenerator.hashBytesToField(wallet).bind()

      // The raw address, not its hash, becomes the result's signal, while the hash goes to the
      // generator.
      Pair(
        Signal(wallet),
        Signal(hashedKeccak)
      )
    }

    useCase.logger.logWarning(
      LogFormatter.format(LogTag.WorldId, "GenerateProofForExternalNullifier hashedSignal: $hashedSignal")
    )

    val zkp = run {
      val type = request.proofType

      // Both branches pass the same arguments and differ only in the generator method they call.
      when (type) {
        ProofType.NEW_COHORT -> useCase.proofGenerator.generateProof(
          privateKey = wallet.privateKey,
          externalNullifier = request.externalNullifier,
          signal = hashedSignal.value,
          id = merkleTreeId,
          root = merkleRoot,
          credentialType = request.credentialType,
        ).bind()

        ProofType.CREDENTIAL_COHORT -> useCase.proofGenerator.generateCredentialCohortProof(
          privateKey = wallet.privateKey,
          externalNullifier = request.externalNullifier,
          signal = hashedSignal.value,
          id = merkleTreeId,
          root = merkleRoot,
          credentialType = request.credentialType
        ).bind()
      }
    }

    useCase.logger.logDebug(
      LogFormatter.format(LogTag.WorldId, "GenerateProofForExternalNullifier zkp: $zkp")
    )

    // The success result keeps the rooted tree status, so the caller gets the tree and root the
    // proof was built against.
    return ProofResult.Success(
      proof = app.identity.Proof(zkp.proof),
      nullifier = app.identity.Nullifier(zkp.nullifierHash),
      externalNullifier = request.externalNullifier,
      signal = rawSignal,
      inclusionProof = treeStatus,
    )

  }

}
