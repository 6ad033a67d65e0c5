package app.signup

import app.functional.Either
import app.usecase.UseCase2
import app.verification.ExportUseCase
import app.verification4.VerificationStatus
import com.lanbetor.domain.common.error.AppError

/** Loads the value the use case gives. */
internal suspend fun <T> UseCase2<T>.load(): Either<AppError, T> = execute()

/** The status of the verification session of [identityCommitment], polled with the user's [token]. */
internal suspend fun ExportUseCase.execute(identityCommitment: String, token: String): Either<AppError, VerificationStatus> =
    pollStatus(identityCommitment, token)
