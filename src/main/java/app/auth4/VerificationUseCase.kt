/*
 * Resolves a verification URL into a result that tells the caller what to do next. The metadata
 * service checks the URL first, and its parsed request drives every later step; an unsupported
 * engine ends the call early. The phone/orb credential status is then resolved. If a nullifier
 * hash is present, a lookup checks whether the user already verified this action, and a hit ends
 * in AlreadyVerified. Otherwise an Ok result is built from the request fields, the resolved status
 * and the stored credential. Errors bound inside the runner come back as a Left, while the early
 * returns produce specific results.
 */
package app.auth4

import app.functional.Either
import app.functional.runner.SuspendRunner
import app.logging2.Logger2
import proof.ProofGenerator
import app.signup.DelayedVerificationCheck
import usecase.ResultUseCase.WithInput as UseCase2
import app.verification2.ProofVerifier
import app.verification4.Verdict
import app.wallet.WalletStore
import app.identity.ExternalNullifier
import app.identity.HashedSignal
import app.worldid.protocol.ClientId
import app.worldid.protocol.CredentialStatus
import app.worldid.protocol.CredentialType
import com.lanbetor.domain.common.error.AppError

interface VerificationUseCase : UseCase2<VerificationUseCase.Request, VerificationUseCase.VerificationResult> {

    /**
     * isProductionBuild is used only by the already-verified lookup.
     */
    data class Request(
        val worldIdUrl: String,
        val isProductionBuild: Boolean,
    )

    /**
     * These are the outcomes of invoke. Ok carries what is needed to build the proof and the
     * reply, and AlreadyVerified keeps only the name, description and redirect URI.
     */
    sealed interface VerificationResult {
        data class Ok(
            val name: String,
            val actionName: String,
            val engine: String,
            val description: String,
            val logoUrl: String,
            val clientId: ClientId,
            val redirectUri: String,
            val state: String,
            val isAppVerified: Boolean,
            val isSignIn: Boolean,
            val isStaging: Boolean,
            val externalNullifier: ExternalNullifier,
            val hashedSignal: HashedSignal,
            val credentialStatus: CredentialStatus,
            val verificationStatus: Verdict?,
            val responseType: String,
            val scope: String,
            val nonce: String,
            val credentialType: CredentialType,
        ) : VerificationResult

        object Pending : VerificationResult

        object Unverified : VerificationResult

        object Cancelled : VerificationResult

        data class AlreadyVerified(
            val name: String,
            val description: String,
            val redirectUri: String,
        ) : VerificationResult

        object Unsupported : VerificationResult
    }

    /**
     * The proof verifier checks the URL and the resolver supplies credential status and the
     * nullifier hash. The delayed check looks up earlier verification, the wallet store supplies
     * the stored credential and the proof generator hashes signals.
     */
    class VerificationUseCaseImpl(
        private val metadataService: ProofVerifier,
        private val determineCredentialStatus: CredentialTypeResolver,
        private val getUserVerificationStatus: DelayedVerificationCheck,
        private val walletStore: WalletStore,
        private val proofGenerator: ProofGenerator,
        private val logger: Logger2,
    ) : VerificationUseCase {
        override suspend fun invoke(input: Request): Either<AppError, VerificationResult> = SuspendRunner.execute {
            // A Left from the metadata check aborts the whole call through bind, so a URL the
            // service rejects never reaches the credential lookup or hashing.
            val verificationStatus = metadataService.verifyUrl(input.worldIdUrl).bind()

            val verificationRequest = verificationStatus.request

            val engine = verificationRequest.engine

            // This check runs before any credential work, so an unsupported request costs one
            // service call and never reaches the proof generator.
            if (engine == VerificationEngine.Unsupported) {
                return@execute VerificationResult.Unsupported
            }

            // A resolver failure here gives CredentialStatus.DEFAULT instead of stopping the call.
            // The identical resolver request in the next step is what ends the call with
            // Unverified.
            val credStatus: CredentialStatus = resolveVerification()

            // This is the same phone/orb request as in resolveVerification, made a second time. A
            // present nullifier hash is converted with hashToField, and a missing one leaves
            // nullifier null, so the already-verified lookup is skipped.
            val nullifier = when (
                val credentialResult = determineCredentialStatus.invoke(
                    CredentialTypeResolver.Request(
                        listOf(
                            CredentialType.PHONE,
                            CredentialType.ORB
                        )
                    )
                )
            ) {
                is Either.Left -> return@execute VerificationResult.Unverified
                is Either.Right -> credentialResult.value.nullifierHash?.hashToField()
            }

            // This runs only when there is a nullifier. The lookup is keyed by the nullifier, the
            // request's action name and the build flag, and a Left from it aborts the call.
            nullifier?.let {
                val userVerificationStatus: Verdict? =
                    getUserVerificationStatus.invoke(
                        DelayedVerificationCheck.Request2(
                            it,
                            verificationRequest.action,
                            input.isProductionBuild
                        )
                    ).bind()

                // Any non-null verdict counts as already verified, whatever its value; null falls
                // through to building Ok.
                if (userVerificationStatus != null) {
                    return@execute VerificationResult.AlreadyVerified(
                        name = verificationRequest.name,
                        description = verificationRequest.description,
                        redirectUri = verificationRequest.redirectUri,
                    )
                }
            }
            // isAppVerified is always false here. For version 3 the signal bytes are hashed, and a
            // hashing failure returns Cancelled rather than an error. Other versions pass the
            // signal through unchanged. A stored credential that is not a CredentialType falls
            // back to the one the proof is made with (credentialStatus.neededCredential).
            VerificationResult.Ok(
                name = verificationRequest.name,
                actionName = verificationRequest.action,
                engine = engine.name,
                description = verificationRequest.description,
                logoUrl = verificationRequest.logoUrl,
                clientId = verificationRequest.clientId,
                redirectUri = verificationRequest.redirectUri,
                state = verificationRequest.state,
                isAppVerified = false,
                isSignIn = verificationRequest.isSignIn,
                isStaging = verificationRequest.isStaging,
                externalNullifier = ExternalNullifier(verificationRequest.action),
                hashedSignal = HashedSignal(
                    if (verificationRequest.version == 3)
                        proofGenerator.hashRequest(verificationRequest.signal.toByteArray())
                            .getOrElse { return@execute VerificationResult.Cancelled }
                    else verificationRequest.signal
                ),
                credentialStatus = credStatus,
                verificationStatus = getUserVerificationStatus().getOrNull(),
                responseType = verificationRequest.responseType,
                scope = verificationRequest.scope,
                nonce = verificationRequest.nonce,
                credentialType = walletStore.getCredential().asOrNull<CredentialType>()
                    ?: credStatus.neededCredential,
            )
        }

        // Falls back to the default status when the phone/orb credential status cannot be determined.
        private suspend fun resolveVerification(): CredentialStatus {
            // PHONE and ORB are requested in that order. For example, a Left from the resolver
            // returns DEFAULT at once, while a Right gives back the resolved status unchanged.
            val u: CredentialStatus = when (
                val result = determineCredentialStatus.invoke(
                    CredentialTypeResolver.Request(
                        listOf(
                            CredentialType.PHONE,
                            CredentialType.ORB
                        )
                    )
                )
            ) {
                is Either.Right -> result.value
                is Either.Left -> return CredentialStatus.DEFAULT
            }
            return u
        }
    }
}
