package usecase

import app.functional.Either
import com.lanbetor.domain.common.error.AppError

/** A job that is called as a function and succeeds or fails with an [AppError]. */
interface Interactor {
    /** A job on an action of type [R], called as a function. */
    interface Middleware<in R> {
        suspend operator fun invoke(action: R): Either<AppError, Unit>
    }
}
