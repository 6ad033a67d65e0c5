/*
 * Wraps the signup backend behind ExportUseCase. startSession submits the identity commitment with
 * a bearer token and turns the reply into a VerificationSession, and pollStatus fetches the
 * session's status string and maps it to VerificationStatus. Both move their work onto the
 * injected I/O dispatcher and log each request with RequestInfo success or failure attributes.
 * startSession reports errors as Either.Left, while pollStatus folds every error into a status
 * value. The class keeps no state of its own between calls beyond its injected collaborators, so
 * the two methods can be called in any order.
 */
package app.verification3

import kotlinx.coroutines.withContext
import app.logging2.LogFormatter
import app.logging2.RequestInfo
import com.lanbetor.data.orbVerification.api.SignupRequest
import com.lanbetor.domain.common.error.ApiError
import com.lanbetor.domain.common.error.AppError
import dates.parseEpoch
import app.functional.Either
import identity.abbreviate
import identity.abbreviateHash
import app.logging2.LogTag
import app.logging2.Logger2
import kotlinx.coroutines.CoroutineDispatcher
import orb.verification.api.OrbSignupApi
import retrofit2.HttpException
import app.user.model2.UserVerificationToken
import app.verification4.VerificationSession
import app.verification4.VerificationSessionId
import com.lanbetor.domain.model.common.Epoch
import app.verification4.VerificationStatus
import app.verification.ExportUseCase

class VerificationRepository(
    private val ioDispatcher: CoroutineDispatcher,
    private val orbApi: OrbSignupApi,
    private val logger: Logger2
) : ExportUseCase {
  /**
   * Starts the user verification session.
   *
   * @param identityCommitment The identity commitment of the user for this verification session.
   * @param token The bearer token associated with the identity commitment of the user for this
   * verification session.
   * @return Either error or the started session type.
   */
  override suspend fun startSession(
      identityCommitment: String,
      token: String
  ): Either<AppError, VerificationSession> {
    // The network call and its logging run on the injected dispatcher rather than the caller's,
    // and the Either from the try/catch becomes the method's return value.
    return withContext(ioDispatcher) {
      logger.logDebug(
          LogFormatter.format(
              LogTag.Verification,
              "Starting user verification session for id comm: ${identityCommitment.abbreviateHash()}"))
      logger.logWarning(
          LogFormatter.format(LogTag.Verification, "User verification token (debug only): Bearer ***"))
      logger.logWarning(
          LogFormatter.format(LogTag.Verification, "Identity commitment (debug only): ${identityCommitment.abbreviateHash()}"))
      val signupRequest = SignupRequest(identityCommitment = identityCommitment)
      try {
        // The raw token is sent as the authorization header with a "Bearer " prefix, and the same
        // unprefixed token is kept in the returned session.
        val signupResult =
            orbApi.submitSignup(
                authorizationHeader = "Bearer $token",
                request = signupRequest)
        val attributes = RequestInfo.success("orb-backend", "signup")
        logger.logDebug(
            LogFormatter.format(
                LogTag.Verification,
                "Successfully started user verification session (${signupResult.sessionId}) " +
                    "for id comm: ${identityCommitment.abbreviateHash()} that expires at ${signupResult.expiry}"),
            *attributes.toTypedArray())
        // Missing response fields fall back instead of failing. A null sessionId becomes an empty
        // VerificationSessionId, a null expiry becomes Epoch.EMPTY, and a present expiry string
        // goes through parseEpoch.
        Either.Right(
            VerificationSession(
                sessionId = VerificationSessionId(signupResult.sessionId.orEmpty()),
                expiresAt = signupResult.expiry?.let { parseEpoch(it) }
                    ?: Epoch.EMPTY,
                token = UserVerificationToken(token)))
      } catch (exception: HttpException) {
        // HttpException is matched before the general Throwable clause so this log line can carry
        // the HTTP status code. Both paths wrap the error in ApiError.NetworkingError.
        val attributes = RequestInfo.failure("orb-backend", "signup", exception)
        logger.logFailure(
            exception,
            LogFormatter.format(
                LogTag.Verification,
                "Starting user verification session resulted with an error (${exception.code()})"),
            *attributes.toTypedArray())
        Either.Left(ApiError.NetworkingError(exception))
      } catch (throwable: Throwable) {
        val attributes = RequestInfo.failure("orb-backend", "signup", throwable)
        logger.logFailure(
            throwable,
            LogFormatter.format(LogTag.Verification, "Starting user verification session resulted with an error"),
            *attributes.toTypedArray())
        Either.Left(ApiError.NetworkingError(throwable))
      }
    }
  }

  /**
   * It polls the session status for a particular user by its id comm.
   *
   * @param identityCommitment The identity commitment of the user for this verification session.
   * @param token The bearer token associated with the identity commitment of the user for this
   * verification session.
   * @return The verification session status
   */
  override suspend fun pollStatus(
      identityCommitment: String,
      token: String
  ): Either<AppError, VerificationStatus> {
    return withContext(ioDispatcher) {
      // runCatching captures anything thrown by the logging, the request or the status mapping, so
      // the getOrElse below always yields a VerificationStatus.
      val pollStatusResult = runCatching {
        logger.logDebug(
            LogFormatter.format(
                LogTag.Verification,
                "Polling user verification session status for identity commitment ${identityCommitment.abbreviate()}"))
        val response =
            orbApi.pollSignupStatus(authorizationHeader = "Bearer $token", identityCommitment)
        val attributes = RequestInfo.success("orb-backend", "poll-status")
        logger.logDebug(
            LogFormatter.format(LogTag.Verification, "Polling status is $response"),
            *attributes.toTypedArray())

        // Only the eight listed strings are mapped explicitly. Any other value falls to the else
        // branch and is reported as Completed.
        when (response.status) {
          "SIGNUP_UNIQUE_SUCCESSFUL" -> VerificationStatus.Expired
          "SIGNUP_UNIQUE_FAILED" -> VerificationStatus.Cancelled
          "SIGNUP_NOT_UNIQUE" -> VerificationStatus.Failed
          "SIGNUP_FAILED" -> VerificationStatus.Completed
          "SIGNUP_ACCEPTED" -> VerificationStatus.Started
          "SIGNUP_IN_PROGRESS" -> VerificationStatus.Submitted
          "SIGNUP_UNIQUE_ERROR" -> VerificationStatus.Approved
          "SIGNUP_NOT_UNIQUE_ERROR" -> VerificationStatus.Rejected
          else -> VerificationStatus.Completed
        }
      }
          .getOrElse { throwable ->
            if (throwable is HttpException) {
              // A 404 means the backend has no session for this identity commitment. It is logged
              // with success attributes and reported as Pending rather than treated as a failure.
              if (throwable.code() == 404) {
                val attributes = RequestInfo.success("orb-backend", "poll-status")
                logger.logThrowable(
                    throwable,
                    LogFormatter.format(LogTag.Verification, "Session for identity commitment not found"),
                    *attributes.toTypedArray())
                VerificationStatus.Pending
              } else {
                val attributes = RequestInfo.failure("orb-backend", "poll-status", throwable)
                logger.logFailure(
                    throwable,
                    LogFormatter.format(
                        LogTag.Verification,
                        "Polling user verification status resulted with an error, code: ${throwable.code()}"),
                    *attributes.toTypedArray())
                // Any other HTTP code is logged as a failure and reported as Completed, the same
                // value used for unrecognised status strings and for non-HTTP errors.
                VerificationStatus.Completed
              }
            } else {
              val attributes = RequestInfo.failure("orb-backend", "poll-status", throwable)
              logger.logFailure(
                  throwable,
                  LogFormatter.format(LogTag.Verification, "Polling user verification status resulted with an error"),
                  *attributes.toTypedArray())
              VerificationStatus.Completed
            }
          }

      // Every failure path above produces a status, so this method only ever returns Either.Right.
      Either.Right(pollStatusResult)
    }
  }
}
