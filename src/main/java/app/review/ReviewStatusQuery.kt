package app.review

import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import app.usecase.UseCase2
import app.reviewstore.ReviewRequestStore

/**
 * A use case that asks ReviewRequestStore whether an in-app review was requested and wraps the
 * answer in Right, with no error path.
 */
interface ReviewStatusQuery : UseCase2<Boolean> {
    class ReviewStatusQueryImpl(private val inAppReviewStatusStore: ReviewRequestStore) : ReviewStatusQuery {
        override suspend fun execute(): Either<AppError, Boolean> = Either.Right(inAppReviewStatusStore.isReviewRequested())
    }
}
