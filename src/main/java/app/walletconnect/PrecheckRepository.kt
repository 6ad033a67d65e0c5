/*
 * Asks the developer portal's precheck endpoint whether a user may verify a given action for an
 * app, on the IO dispatcher, and maps the reply to a ProofVerifier result. verify builds the
 * request from the action and nullifier values, sends it with the app id, and converts the
 * response through toResult, which also logs it. Thrown failures are caught and logged, a 404 as
 * missing metadata and others as failures, then reported as NotVerified, so every path shown
 * returns Right.
 */
package app.walletconnect

import app.api.service.VerificationApi
import app.functional.Either
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging2.Logger2
import app.logging2.RequestInfo
import app.verification2.ProofVerifier
import com.lanbetor.data.worldId.api.PrecheckRequest
import com.lanbetor.data.worldId.api.PrecheckResponse
import com.lanbetor.domain.common.error.AppError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class PrecheckRepository(private val api: VerificationApi, private val logger: Logger2, private val ioDispatcher: CoroutineDispatcher) :
    ProofVerifier {
    override suspend fun verify(
        appId: String,
        action: String,
        nullifierHash: String,
        externalNullifier: String
    ): Either<AppError, ProofVerifier.VerifyResult> =
        withContext(ioDispatcher) {
            val result: Either<Throwable, ProofVerifier.VerifyResult> = try {
                // appId is not part of the request body; it is passed to precheck as a separate
                // argument.
                val request = PrecheckRequest(action, nullifierHash, externalNullifier)
                logger.logDebug(LogFormatter.format(LogTag.WorldId, "Getting metadata for request: $request"))

                val response = api.precheck(appId, request)
                Either.Right(response.toResult())
            } catch (error: Throwable) {
                Either.Left(error)
            }
            if (result is Either.Right) {
                logger.logDebug(
                    LogFormatter.format(LogTag.WorldId, "Successfully executed prefetch request"),
                    *RequestInfo.success("developer-portal", "getMetadataForAction").toTypedArray()
                )
            }
            when (result) {
                is Either.Right -> Either.Right(result.value)
                is Either.Left -> {
                    val error = result.value
                    // A 404 is treated as no metadata for this app and is logged at debug level
                    // with success request info rather than failure info.
                    if (error is HttpException && error.code() == 404) {
                        logger.logDebug(
                            LogFormatter.format(LogTag.WorldId, "Metadata not found for app id  $appId"),
                            *RequestInfo.success("developer-portal", "getMetadataForAction").toTypedArray()
                        )
                    } else {
                        logger.logVerbose(
                            LogFormatter.format(LogTag.WorldId, "Metadata endpoint failed with error: ${error.message}"),
                            *RequestInfo.failure("developer-portal", "getMetadataForAction", error).toTypedArray()
                        )
                    }
                    // A failed request is reported as a successful NotVerified result, not as an error.
                    Either.Right(ProofVerifier.VerifyResult.NotVerified)
                }
            }
        }

    /**
     * Logs the raw response first, then picks the result: AlreadyVerified only when canUserVerify
     * is exactly "no", otherwise VerifySuccess, so null or any other value takes the second
     * branch. Null text fields become empty strings and null flags become false.
     */
    private fun PrecheckResponse.toResult() =
        LogFormatter.format(LogTag.WorldId, "Metadata response: $this").also(logger::logDebug).let {
            if (this.canUserVerify == "no") {
                ProofVerifier.VerifyResult.AlreadyVerified(
                    actionName = this.action?.description ?: "",
                    currentAction = this.name ?: ""
                )
            } else {
                val isVerified = this.isVerified ?: false
                // Verified apps prefer the verified logo; if the chosen logo is null it falls back
                // to logoUrl, then to an empty string. Example: isVerified true, verifiedAppLogo
                // null, logoUrl "a.png" gives "a.png"; with both logos null it gives "".
                val logoUrl = if (isVerified) {
                    this.verifiedAppLogo
                } else {
                    this.logoUrl
                } ?: this.logoUrl ?: ""
                // isWallet is taken from signInWithWorldId, while the verified action id and
                // external nullifier come from the nested action and become empty strings when
                // action is null.
                ProofVerifier.VerifyResult.VerifySuccess(
                    actionName = this.action?.description ?: "",
                    currentAction = this.name ?: "",
                    verifiedActionId = this.action?.name ?: "",
                    isVerified = isVerified,
                    logoUrl = logoUrl,
                    engine = this.engine ?: "",
                    isStaging = this.isStaging ?: false,
                    id = this.id ?: "",
                    isWallet = this.signInWithWorldId ?: false,
                    verifiedExternalNullifier = this.action?.externalNullifier ?: ""
                )
            }
        }
}
