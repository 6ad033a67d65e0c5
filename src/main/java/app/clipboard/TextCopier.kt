package app.clipboard

import clipboard.ClipboardAccess
import haptics.Haptics
import app.functional.Either
import usecase.UseCase

interface TextCopier : UseCase.Middleware<String> {
    class TextCopierImpl(
        val clipboard: ClipboardAccess,
        val hapticFeedback: Haptics,
    ) : TextCopier {
        override suspend fun copy(payload: String): Either<Nothing, Unit> =
            k6.b_2.a {
                clipboard.setText(payload)
                // Vibrates only after setText returns, so the feedback follows the copy.
                hapticFeedback.vibrateShortPattern()
                Either.Right(Unit)
            }
    }
}
