package app.clipboard

import app.functional.Either
import clipboard.ClipboardAccess
import com.lanbetor.domain.common.error.AppError
import usecase.UseCase2

interface ClipboardWriter : UseCase2<String> {
    /**
     * Gives the clipboard's text (empty when it holds none).
     */
    class ClipboardWriterImpl(val clipboard: ClipboardAccess) : ClipboardWriter {
        override suspend fun execute(): Either<AppError, String> = Either.Right(clipboard.text)
    }
}
