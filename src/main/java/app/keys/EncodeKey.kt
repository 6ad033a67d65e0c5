package app.keys

import app.functional.Either
import app.text2.bytesToHex
import com.lanbetor.domain.common.error.AppError

/** The private key's UTF-8 bytes written as lowercase hex; a failure comes back as [AppError.GenericError]. */
fun encodeKey(privateKey: String): Either<AppError, String> =
    try {
        Either.Right(privateKey.toByteArray(Charsets.UTF_8).bytesToHex())
    } catch (e: Exception) {
        Either.Left(AppError.GenericError(e))
    }
