package app.clipboard

import clipboard.ClipboardAccess
import haptics.Haptics
import app.functional.d_2
import usecase.UseCase

interface TextCopier : UseCase.Middleware<String> {
    class TextCopierImpl(
        val clipboard: ClipboardAccess,
        val hapticFeedback: Haptics,
    ) : TextCopier {
        override suspend fun copy(payload: String): d_2<Nothing, Unit> =
            k6.b_2.a {
                clipboard.setText(payload)
                // Vibrates only after setText returns, so the feedback follows the copy.
                hapticFeedback.vibrateShortPattern()
                d_2.b_2(Unit)
            }
    }
}
