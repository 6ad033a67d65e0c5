/*
 * Hands out a verification session, reusing the one in SessionStore while its expiry is still
 * ahead of the current time plus a margin. If there is none, or it is about to expire, it builds a
 * new one. It fetches the user's token, generates an identity-commitment keypair, starts a session
 * from both, saves it and returns it. If any of these steps returns Left, the call ends with that
 * error and nothing is saved.
 */
package app.signup

import app.functional.Either
import app.functional.either
import app.identity.query.GetUserProfile
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging2.Logger2
import app.login.IdentityCommitmentProvider
import app.domain.verification.SessionStore
import app.time.DateTimeProvider
import app.usecase.UseCase2
import app.verification.ExportUseCase
import app.verification4.VerificationSession
import com.lanbetor.domain.common.error.AppError

/** Returns the stored [VerificationSession] while it is still valid, otherwise creates, stores and returns a new one. */
interface SessionProvider : UseCase2<VerificationSession> {
	class SessionProviderImpl(
		private val getUserVerificationToken: GetUserProfile,
		private val generateOrbIdentityCommitment: IdentityCommitmentProvider,
		private val signupService: ExportUseCase,
		private val sessionStore: SessionStore,
		private val dateTimeProvider: DateTimeProvider,
		private val logger: Logger2,
	) : SessionProvider {

		override suspend fun execute(): Either<AppError, VerificationSession> {
			return either {
				val stored = sessionStore.get()
				// The stored session has to stay valid slightly beyond the current time
				val now = dateTimeProvider.now() + 10
				// A null or near-expiry session is replaced. If now() is T and expiresAt is T +
				// 10, isAfter is false, so a new session is created.
				if (stored != null && stored.expiresAt.isAfter(now)) {
					logger.logDebug(
						LogFormatter.format(LogTag.OrbVerificationTag, "Valid session exists, not creating a new one"),
					)
					stored
				} else {
					val vt =
						getUserVerificationToken().bind()
					// The token is fetched before the keypair is generated, and startSession
					// receives the unwrapped value of each.
					val icKeypair = generateOrbIdentityCommitment().bind()
					val session =
						signupService.startSession(icKeypair.value, vt.value).bind()
					// Saving it lets the next call reuse this session until it is close to expiry.
					sessionStore.save(session)
					session
				}
			}
		}

		companion object
	}
}
