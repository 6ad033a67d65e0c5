package usecase

import app.functional.Either
import com.lanbetor.domain.common.error.AppError

/** Use cases that take an input. */
interface InputUseCase {
    /** A suspending use case on a request of type [I]: an [O], or the [AppError] that kept it from one. */
    interface Suspending<in I, out O> {
        suspend fun execute(request: I): Either<AppError, O>
    }
}
