package app.activities

import app.activity5.Activity
import app.functional.Either
import com.lanbetor.domain.common.error.AppError

/**
 * Where the activity list comes from: the user's activities page by page, and whether the user
 * has any connected activity at all.
 */
interface ActivitiesRepository {

    /** One page of [userId]'s activities, starting [offset] entries in (newest first). */
    suspend fun fetchActivities(offset: Int, userId: String): Either<AppError, List<Activity>>

    /** True once the user has any activity linked to their account. */
    suspend fun isConnected(): Either<AppError, Boolean>
}
