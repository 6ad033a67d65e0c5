package app.verification

import app.functional.Either
import app.verification4.VerificationSession
import app.verification4.VerificationStatus
import com.lanbetor.domain.common.error.AppError

/** The orb backend's signup: starts a verification session and reports how it is going. */
interface ExportUseCase {
    /** Starts a verification session for the identity commitment, with the user's bearer token. */
    suspend fun startSession(identityCommitment: String, token: String): Either<AppError, VerificationSession>

    /** Where the verification of the identity commitment stands. */
    suspend fun pollStatus(identityCommitment: String, token: String): Either<AppError, VerificationStatus>
}
