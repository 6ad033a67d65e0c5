/*
 * Turns the callback-based Firebase messaging token request into a suspending call whose result is
 * an Either: Right holds a MessagingToken, Left an AppError.MessagingTokenRegistrationError.
 * fetchToken suspends until the completion listener resumes the continuation. A failed task, or a
 * Throwable thrown while starting the request, yields Left. Failures are always logged at verbose
 * level, but the token itself is logged only when loggingEnabled is true.
 */
package app.messaging

import androidx.biometric.n0_2
import app.functional.Either
import app.logging2.LogTag
import app.logging2.Logger2
import app.notifications.MessagingToken
import com.google.firebase.messaging.FirebaseMessaging
import com.lanbetor.domain.common.error.AppError
import app.messaging.MessagingClient
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FirebaseTokenFetcher(
    private val logger: Logger2,
    private val loggingEnabled: Boolean,
) : MessagingClient {
    /**
     * Fetches the Firebase messaging token.
     */
    override suspend fun fetchToken(): Either<AppError.MessagingTokenRegistrationError, MessagingToken> =
        suspendCoroutine { continuation ->
            try {
                // The listener runs later, after the try block has returned, so only exceptions
                // thrown while starting the request reach the catch below.
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                    // If the task succeeded
                    if (task.isSuccessful) {
                        task.result?.let { token ->
                            if (loggingEnabled) {
                                // The raw token goes to the debug log only when loggingEnabled is
                                // set.
                                logger.logDebug(
                                    n0_2.m(LogTag.MessagingTag, "Successfully got Firebase token: $token"),
                                )
                            }

                            continuation.resume(Either.Right(MessagingToken(token)))
                        }
                    } else {
                        logger.logVerbose(
                            n0_2.m(
                                LogTag.MessagingTag,
                                "Getting Firebase token was unsuccessful",
                            ),
                        )
                        continuation.resume(
                            Either.Left(
                                AppError.MessagingTokenRegistrationError("Getting Firebase token was unsuccessful"),
                            ),
                        )
                    }
                }
            } catch (e: Throwable) {
                logger.logVerbose(
                    n0_2.m(
                        LogTag.MessagingTag,
                        "Getting Firebase token resulted with exception: ${e.stackTraceToString()}",
                    ),
                )
                // The full stack trace becomes the error message, so callers receive the same text
                // that was logged.
                continuation.resume(Either.Left(AppError.MessagingTokenRegistrationError(e.stackTraceToString())))
            }
        }
}
