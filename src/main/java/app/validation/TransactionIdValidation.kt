package app.validation

import app.functional.Either
import com.lanbetor.domain.common.error.ApiError
import com.lanbetor.domain.common.error.AppError

/** The id the relayer answers for a sent transaction; a blank one names no transaction. */
fun validateTransactionId(transactionId: String): Either<AppError, String> =
    if (transactionId.isBlank()) Either.Left(ApiError.ValidationFailed("The relayer answered no transaction id"))
    else Either.Right(transactionId)
