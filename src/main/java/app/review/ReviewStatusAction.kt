package app.review

import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import app.usecase.UseCase
import app.reviewstore.ReviewRequestStore

/**
 * A use case that records in ReviewRequestStore that an in-app review was requested.
 */
interface ReviewStatusAction : UseCase {
    class ReviewStatusActionImpl(private val inAppReviewStatusStore: ReviewRequestStore) : ReviewStatusAction {
        override suspend fun execute(): Either<AppError, Unit> {
            inAppReviewStatusStore.markReviewRequested()
            // Always succeeds; nothing from the store call is checked.
            return Either.Right(Unit)
        }
    }
}
