/*
 * Turns a sign-in link into a verification result for the login flow. The URL is parsed into
 * WorldIdData, and the client id is hashed twice to get the external nullifier. A nullifier hash
 * is then derived from the wallet's private key, that external nullifier and the credential the
 * user needs. The metadata service checks the hash, and its answer is mapped onto
 * VerificationUseCase results. The steps run in order inside doSuspend, and each step's result is
 * unwrapped with bind() before the next step uses it.
 */
package app.auth4

import app.auth4.VerificationUseCase.VerificationResult.AlreadyVerified
import app.auth4.VerificationUseCase.VerificationResult.Cancelled
import app.auth4.VerificationUseCase.VerificationResult.Unsupported
import app.auth4.VerificationUseCase.VerificationResult.Unverified
import app.functional.doSuspend
import app.identity.Nullifier
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.text2.bytesToHex
import app.text2.decodeUrlComponent
import app.text2.parseQueryParams
import app.verification2.ProofVerifier
import app.wallet.tryCreateOrGetWallet
import app.worldid.protocol.ClientIdFormatter
import app.worldid.protocol.WorldIdData
import java.net.MalformedURLException
import java.net.URL

/**
 * Reads the login URL, derives the external nullifier and the nullifier hash
 * and verifies them against the app's metadata.
 */
suspend fun VerificationUseCase.VerificationUseCaseImpl.signInProof(
    request: VerificationUseCase.Request
) = doSuspend {
    logger.info(
        LogFormatter.format(LogTag.WorldIdTag, "Getting app metadata for url: ${request.worldIdUrl}")
    )
    // Parse the URL to extract parameters
    val worldIdData = try {
        // The URL constructor throws MalformedURLException on a malformed string or an unknown
        // protocol; the catch below turns that into null.
        val uri = URL(request.worldIdUrl)
        val query = uri.query
        val isHttps = uri.protocol == "https"
        // Host and path must match exactly, so a link whose path is "/login/" or that uses another
        // host is rejected.
        val validHost = uri.host == "id.signin.example"
        val validPath = uri.path == "/login"
        val hasQueryParams = !query.isNullOrEmpty()

        if (isHttps && validHost && validPath && hasQueryParams) {
            val params = query.parseQueryParams()
            val clientIdParam = params["client_id"]

            // Only client_id and redirect_uri are required; the other WorldIdData fields fall back
            // to empty strings when their parameters are missing.
            if (
                params.containsKey("client_id") && params.containsKey("redirect_uri") &&
                clientIdParam != null
            ) {
                val redirectUriParam = params["redirect_uri"]?.decodeUrlComponent()
                if (redirectUriParam != null) {
                    WorldIdData(
                        clientId = clientIdParam,
                        redirectUri = redirectUriParam,
                        responseType = params["response_type"] ?: "",
                        nonce = params["nonce"] ?: "",
                        scope = params["scope"] ?: "",
                        state = params["state"] ?: ""
                    )
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            null
        }
    } catch (e: MalformedURLException) {
        // A malformed URL is handled the same way as a URL that parses but fails the checks:
        // worldIdData becomes null and the result is Pending.
        null
    }

    // If we couldn't parse the login data, return pending
    if (
        worldIdData == null
    ) return@doSuspend VerificationUseCase.VerificationResult.Pending

    // Convert client_id string to bytes (UTF-8 encoding)
    val clientIdBytes = worldIdData.clientId.toByteArray(Charsets.UTF_8)
    // The client id is hashed as the hex text of its UTF-8 bytes, not as the raw string.
    val clientIdHex = bytesToHex(clientIdBytes)

    // Hash the hex-encoded client_id
    val scopeHex = proofGenerator.hash(clientIdHex).bind()

    // The external nullifier is the hash of that hash
    val externalNullifier = proofGenerator.hash(scopeHex).bind()

    val wallet = tryCreateOrGetWallet(walletStore.getWallet().bind()).bind()

    // The same credential status drives both the nullifier hash and buildCredentials below, so
    // both use the same needed credential.
    val credentialStatus = resolveVerification()

    val nullifierHash: String = proofGenerator.generateNullifierHash(
        wallet.privateKey,
        externalNullifier,
        credentialStatus.neededCredential
    ).bind().value

    logger.info(
        LogFormatter.format(
            LogTag.WorldIdTag,
            """
                | app id: ${ClientIdFormatter.describe(worldIdData.clientId)}
                | external nullifier: ${Nullifier.describe(externalNullifier)}
                | nullifier hash: ${Nullifier.describe(nullifierHash)}
                | credential type: ${credentialStatus.neededCredential}
                """.trimIndent()
        )
    )

    val verificationResult = metadataService.verify(
        worldIdData.clientId,
        "",
        nullifierHash,
        externalNullifier
    ).bind()

    // The value of this when expression is the result of the doSuspend block, apart from the early
    // returns in the success branch.
    when (verificationResult) {
        is ProofVerifier.VerifyResult.AlreadyVerified -> {
            AlreadyVerified(
                name = verificationResult.name,
                description = verificationResult.description,
                redirectUri = worldIdData.redirectUri
            )
        }

        ProofVerifier.VerifyResult.NotVerified -> {
            Unverified
        }

        is ProofVerifier.VerifyResult.VerifySuccess -> {
            // Equal flags mean a network mismatch. For example, isStaging=true with
            // isProductionBuild=true, or isStaging=false with isProductionBuild=false, cancels the
            // login. isStaging=false with isProductionBuild=true passes on to the next check.
            if (verificationResult.isStaging == request.isProductionBuild) {
                logger.error(LogFormatter.format(LogTag.WorldIdTag, "Fetched metadata for wrong network. Is staging app: ${verificationResult.isStaging}, is production build: ${request.isProductionBuild}"))
                return@doSuspend Cancelled
            } else if (verificationResult.externalNullifier != externalNullifier) {
                logger.error(
                    LogFormatter.format(
                        LogTag.WorldIdTag,
                        "Nullifiers ${Nullifier.describe(externalNullifier)} " +
                            "and ${Nullifier.describe(verificationResult.externalNullifier)} don't match"
                    )
                )
                return@doSuspend Unsupported
            }

            // This line is reached only when the network matches and the nullifiers agree.
            verificationResult.buildCredentials(
                credentialStatus,
                worldIdData
            ).bind()
        }
    }
}
