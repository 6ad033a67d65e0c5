package app.signin

import app.functional.Either
import app.transaction.status.EtherService
import app.user.model2.SignInDetails
import auth.verification.remote.VerificationRepository
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.crypto.EtherAddress

// The sign-in and sign-up steps under the names these use cases call them by.

/** The error a Left carries. */
internal val <A> Either.Left<A>.error: A get() = value

/** The address of the wallet with [privateKey]. */
internal fun EtherService.fromWallet(privateKey: String): Either<AppError, EtherAddress> =
    createEtherAddress(privateKey)

/** Signs in with the challenge the backend gave and the wallet's signature of it. */
internal suspend fun VerificationRepository.signIn(challenge: String, signature: String): Either<AppError, SignInDetails> =
    fetchChallenge(challenge, signature)

/** The address of the wallet with [privateKey], as sign-up derives it. */
internal fun EtherService.deriveAddress(privateKey: String): Either<AppError, EtherAddress> =
    createEtherAddress(privateKey)

/** The device's fingerprint, with up to [retryCount] retries on timeout. */
internal suspend fun deviceid.ApiClient.fetch(retryCount: Int): Either<AppError, String> =
    getFingerprint(retriesOnTimeout = retryCount)

/** Tracks [event]. */
internal operator fun app.scan.ResultListener.invoke(event: analytics3.AnalyticsEvent) = onResult(event)
