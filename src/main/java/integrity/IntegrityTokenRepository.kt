/*
 * Requests a Play Integrity token for a caller-supplied nonce and wraps the outcome in an
 * AttestationResult. requestToken blocks on the integrity task inside ioDispatcher and logs
 * success. On failure it checks the exception's cause: a Play Integrity service error is mapped by
 * its numeric code to an AttestationError2 and returned, while anything else is logged and
 * rethrown. logError merges the standard failure request info with per-call metadata.
 */
package integrity

import androidx.biometric.n0_2
import app.attestation2.AttestationError2
import app.attestation2.AttestationNonce
import app.attestation2.AttestationResult
import app.attestation2.AttestationToken
import app.logging2.LogTag
import app.logging2.Logger2
import app.logging2.RequestInfo
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.integrity.IntegrityManager
import com.google.android.play.core.integrity.IntegrityServiceException
import com.google.android.play.core.integrity.IntegrityTokenRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import token.TokenProvider
import util.HashCombiner

class IntegrityTokenRepository(
  private val integrityManager: IntegrityManager,
  private val ioDispatcher: CoroutineDispatcher,
  private val logger: Logger2,
) : TokenProvider {

  /**
   * Runs on ioDispatcher because Tasks.await blocks the calling thread until the task finishes,
   * and Tasks.await throws if called on the main thread.
   */
  override suspend fun requestToken(nonce: String): AttestationResult = withContext(ioDispatcher) {
    try {
      // Blocking await: a failed task surfaces as an exception whose cause is the original error
      val response = Tasks.await(
        integrityManager.requestIntegrityToken(
          IntegrityTokenRequest.builder()
            .setNonce(nonce)
            .build(),
        ),
      )
      val integrityToken = response.token()

      logger.logInfo(
        n0_2.m(LogTag.IntegrityTag.tag, "Google service integrity token generated"),
        *RequestInfo.success("Google Play Integrity API", "requestIntegrityToken").toTypedArray(),
      )
      // The nonce is echoed back in both Success and Failure so the caller can match the result to
      // the nonce it sent.
      return@withContext AttestationResult.Success(AttestationToken(integrityToken), AttestationNonce(nonce))
    } catch (e: Exception) {
      // Falls back to a fixed text when the exception has no message, so every mapped error gets a
      // non-null string.
      val errorMsg = e.message ?: "Unknown reason"
      val cause = e.cause

      // Only a Play Integrity service error found as the cause is mapped; for example errorCode -8
      // yields TooManyRequests, while an unlisted code such as -99 falls to
      // GeneralAttestTokenCreationFailure, which also keeps the code.
      return@withContext if (cause is IntegrityServiceException) {
        val errorCode = cause.errorCode
        // Play Integrity error codes mapped to attestation errors
        val attestError =
          when (errorCode) {
            -100 -> AttestationError2.InternalCreationFailure(errorMsg)
            -17 -> AttestationError2.ClientTransientCreationFailure(errorMsg)
            -16 -> AttestationError2.CloudProjectNumberIsInvalid(errorMsg)
            -15 -> AttestationError2.PlayServicesVersionOutdated(errorMsg)
            -14 -> AttestationError2.PlayStoreVersionOutdated(errorMsg)
            -13 -> AttestationError2.NonceIsNotBase64(errorMsg)
            -12 -> AttestationError2.GoogleServerUnavailable(errorMsg)
            -11 -> AttestationError2.NonceTooLong(errorMsg)
            -10 -> AttestationError2.NonceTooShort(errorMsg)
            -9 -> AttestationError2.CannotBindToService(errorMsg)
            -8 -> AttestationError2.TooManyRequests(errorMsg)
            -7 -> AttestationError2.AppUidMismatch(errorMsg)
            -6 -> AttestationError2.PlayServicesNotFound(errorMsg)
            -5 -> AttestationError2.AppNotInstalled(errorMsg)
            -4 -> AttestationError2.PlayStoreAccountNotFound(errorMsg)
            -3 -> AttestationError2.NetworkCreationFailure(errorMsg)
            -2 -> AttestationError2.PlayStoreNotFound(errorMsg)
            -1 -> AttestationError2.ApiNotAvailable(errorMsg)
            0 -> AttestationError2.NoCreationFailure(errorMsg)
            else -> AttestationError2.GeneralAttestTokenCreationFailure(errorMsg, errorCode)
          }

        // The nonce is logged through HashCombiner.maskedPair under request_info.nonce rather than
        // as a plain pair.
        logError(
          message = "integrity service token creation FAILED",
          throwable = e,
          "request_info.app_error_name" to attestError.status,
          HashCombiner.maskedPair(nonce, 5, StringBuilder(), "***", "request_info.nonce"),
          "request_info.error_code" to errorCode,
        )

        AttestationResult.Failure(AttestationNonce(nonce), attestError)
      } else {
        logError(
          message = "token creation FAILED",
          throwable = e,
          HashCombiner.maskedPair(nonce, 5, StringBuilder(), "***", "request_info.nonce"),
        )
        // Any other exception is passed to the caller after logging, so requestToken returns a
        // Failure only for mapped service errors.
        throw e
      }
    }
  }

  private fun logError(
    message: String,
    throwable: Exception,
    vararg meta: Pair<String, Any?>,
  ) {
    // Extra meta pairs are appended after the RequestInfo.failure entries and then spread as
    // varargs; failures go to logVerbose while the success path uses logInfo.
    logger.logVerbose(
      n0_2.m(LogTag.IntegrityTag.tag, message),
      *(RequestInfo.failure("Google Play Integrity API", "requestIntegrityToken", throwable) + meta.toList()).toTypedArray(),
    )
  }
}
