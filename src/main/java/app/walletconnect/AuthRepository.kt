/*
 * Sends a proof-based authentication request to the identity API on the IO dispatcher and turns
 * the outcome into a SessionStarter result. startSession builds the request and calls AuthApi,
 * catching anything thrown as a Left. It then logs either success or a failure message whose
 * detail depends on the kind of exception. Finally it maps success to StartOk carrying the
 * returned URL and every failure to StartFailed, so both branches shown return Right.
 */
package app.walletconnect

import androidx.biometric.n0_2
import app.api.service.AuthApi
import app.functional.Either
import app.logging2.LogTag
import app.logging2.Logger2
import app.logging2.RequestInfo
import app.verification2.SessionStarter
import app.worldid.protocol.CredentialType
import com.lanbetor.data.worldId.api.AuthenticateErrorResponse
import com.lanbetor.data.worldId.api.AuthenticateRequest
import com.lanbetor.domain.common.error.AppError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import retrofit2.HttpException

class AuthRepository(private val api: AuthApi, private val logger: Logger2, private val ioDispatcher: CoroutineDispatcher) :
    SessionStarter {
    /**
     * Lenient decoder used only for 400 error bodies, so fields the server adds beyond
     * AuthenticateErrorResponse don't make decoding fail.
     */
    private val json = Json {
        ignoreUnknownKeys = true
    }
    override suspend fun startSession(
        clientId: String,
        responseType: String,
        scope: String,
        nonce: String,
        redirectUri: String,
        nullifierHash: String,
        merkleRoot: String,
        proof: String,
        credentialType: CredentialType
    ): Either<AppError, SessionStarter.StartResult> =
        withContext(ioDispatcher) {
            // Any throwable from building the request, logging or the network call ends up in Left
            // here, so the when below is the single place that decides the returned value.
            val result: Either<Throwable, SessionStarter.StartResult.StartOk> = try {
                val request = AuthenticateRequest(
                    clientId,
                    responseType,
                    scope,
                    nonce,
                    redirectUri,
                    nullifierHash,
                    merkleRoot,
                    proof,
                    credentialType.value
                )
                logger.logDebug(n0_2.m(LogTag.WorldId, "Authenticating client for request: $request"))
                val response = api.authenticate(request)
                logger.logDebug(n0_2.m(LogTag.WorldId, "Authentication response: $response"))
                // Only the response url is carried forward; the rest of the response is only
                // written to the debug log above.
                Either.Right(SessionStarter.StartResult.StartOk(response.url))
            } catch (error: Throwable) {
                Either.Left(error)
            }
            if (result is Either.Right) {
                logger.logDebug(
                    n0_2.m(LogTag.WorldId, "Successfully executed authenticate operation"),
                    *RequestInfo.success("identity-api", "authenticate").toTypedArray()
                )
            }
            when (result) {
                is Either.Right -> Either.Right(result.value)
                is Either.Left -> {
                    val error = result.value
                    val meta = RequestInfo.failure("identity-api", "authenticate", error)
                    // The detail of the failure log depends on the error: a 400 tries to read the
                    // server's error body, other HTTP codes log the message and status, and
                    // non-HTTP errors log only the message.
                    if (error is HttpException) {
                        if (error.code() == 400) {
                            // A missing response or error body becomes an empty string, which
                            // skips decoding entirely.
                            val errorResponse = error.response()?.errorBody()?.string() ?: ""
                            if (errorResponse.isNotEmpty()) {
                                // If the body doesn't decode, runCatching yields null and nothing
                                // at all is logged for this 400; for example, a plain-text body
                                // produces no log line.
                                runCatching { json.decodeFromString<AuthenticateErrorResponse>(errorResponse) }.getOrNull()?.let {
                                    logger.logVerbose(
                                        n0_2.m(LogTag.WorldId, "Authentication endpoint failed with error: ${error.message}(${error.code()}), code: ${it.code}, detail: ${it.detail}"),
                                        *meta.toTypedArray()
                                    )
                                }
                            }
                        } else {
                            logger.logVerbose(
                                n0_2.m(LogTag.WorldId, "Authentication endpoint failed with error: ${error.message}(${error.code()})"),
                                *meta.toTypedArray()
                            )
                        }
                    } else {
                        logger.logVerbose(
                            n0_2.m(LogTag.WorldId, "Authentication endpoint failed with error: ${error.message}"),
                            *meta.toTypedArray()
                        )
                    }
                    // A failed request is reported as a successful StartFailed result, not as an error.
                    Either.Right(SessionStarter.StartResult.StartFailed)
                }
            }
        }
}
