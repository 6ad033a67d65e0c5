package app.clipboard

import clipboard.ClipboardAccess
import haptics.Haptics
import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import usecase.UseCase

interface TextCopier : UseCase.Middleware<String> {
    /** Puts [payload] on the clipboard, then gives a short vibration. */
    suspend fun copy(payload: String): Either<Nothing, Unit>

    override suspend fun execute(request: String): Either<AppError, Unit> = copy(request)

    /** The same as [copy], as the address copy reducer calls it. */
    suspend fun handle(payload: String): Either<Nothing, Unit> = copy(payload)

    class TextCopierImpl(
        val clipboard: ClipboardAccess,
        val hapticFeedback: Haptics,
    ) : TextCopier {
        override suspend fun copy(payload: String): Either<Nothing, Unit> =
            run {
                clipboard.text = payload
                // Vibrates only after setText returns, so the feedback follows the copy.
                hapticFeedback.vibrateShortPattern()
                Either.Right(Unit)
            }
    }
}
