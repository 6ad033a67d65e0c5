package app.auth4

import app.functional.Either
import app.identity.Nullifier
import app.signup.DelayedVerificationCheck
import app.text2.decodeUrlComponent
import app.text2.parseQueryParams
import app.verification2.ProofVerifier
import app.verification4.Verdict
import app.worldid.protocol.ClientId
import app.worldid.protocol.CredentialStatus
import com.lanbetor.domain.common.error.AppError
import proof.ProofGenerator
import java.net.URI

/** Where an app checks its World ID proofs: its backend ("cloud"), a chain ("on-chain"), or one this app does not know. */
enum class VerificationEngine { Cloud, OnChain, Unsupported;
    companion object {
        fun of(engine: String): VerificationEngine = when (engine) { "cloud" -> Cloud; "on-chain" -> OnChain; else -> Unsupported }
    }
}

/** A sign-in link's request: its query (client_id, redirect_uri, ...) joined with the app's metadata from the precheck. */
data class VerificationRequest(
    val clientId: ClientId, val redirectUri: String, val responseType: String, val scope: String, val nonce: String,
    val state: String, val signal: String, val version: Int, val name: String, val description: String,
    val logoUrl: String, val action: String, val engine: VerificationEngine, val isSignIn: Boolean, val isStaging: Boolean,
)

/** A World ID link read and its app prechecked ([verifyUrl]). */
data class LinkChecked(val request: VerificationRequest)

/**
 * Reads a World ID link (`.../login?client_id=&redirect_uri=&nonce=&state=...`; client_id and redirect_uri
 * required) and prechecks its app. A link without them, or an app the precheck does not know
 * (NotVerified) or has closed to this user (AlreadyVerified), is an error.
 */
suspend fun ProofVerifier.verifyUrl(url: String): Either<AppError, LinkChecked> {
    val params = runCatching { URI(url).rawQuery.orEmpty().parseQueryParams() }.getOrDefault(linkedMapOf())
    val clientId = params["client_id"]
    val redirectUri = params["redirect_uri"]?.decodeUrlComponent()
    if (clientId.isNullOrEmpty() || redirectUri.isNullOrEmpty()) return Either.Left(AppError.GenericError(IllegalArgumentException("Not a World ID link: $url")))
    return verify(clientId, params["action"].orEmpty(), "", "").flatMap { result ->
        when (result) {
            is ProofVerifier.VerifyResult.VerifySuccess -> Either.Right(LinkChecked(VerificationRequest(
                ClientId(clientId), redirectUri, params["response_type"].orEmpty(), params["scope"].orEmpty(), params["nonce"].orEmpty(),
                params["state"].orEmpty(), params["signal"].orEmpty(), params["version"]?.toIntOrNull() ?: 2, result.name, result.description,
                result.logoUrl, result.actionName, VerificationEngine.of(result.engine), result.isSignIn, result.isStaging,
            )))
            else -> Either.Left(AppError.GenericError(IllegalStateException("App $clientId cannot be verified: $result")))
        }
    }
}

/** The resolver's lookup, called as a function. */
suspend operator fun CredentialTypeResolver.invoke(request: CredentialTypeResolver.Request) = execute(request)

/**
 * The credential status carries no nullifier hash: the hash needs the request's external nullifier, so a
 * used nullifier is the precheck's to refuse ([verifyUrl]).
 */
val CredentialStatus.nullifierHash: Nullifier? get() = null

/** The nullifier hash as the proof system's field element text. */
fun Nullifier.hashToField(): String = value

/**
 * A nullifier's verdict for an action. The delayed check keeps no nullifiers, so it knows no verdict
 * for one (the precheck answers for used nullifiers).
 */
@Suppress("UNUSED_PARAMETER")
suspend operator fun DelayedVerificationCheck.invoke(request: DelayedVerificationCheck.Request2): Either<AppError, Verdict?> = Either.Right(null)

/** A request's signal bytes hashed into the proof system's field (version 3 links). */
fun ProofGenerator.hashRequest(bytes: ByteArray) = hashToField(String(bytes))

/** The credential type kept with the wallet: the store keeps none (a wallet is its key), so callers fall back to theirs. */
@Suppress("UnusedReceiverParameter")
fun app.wallet.WalletStore.getCredential(): Any? = null

/** [this] as a [T], or null. */
inline fun <reified T> Any?.asOrNull(): T? = this as? T
