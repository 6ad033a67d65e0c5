package app.update

import app.domain.version.VersionFetcher
import app.functional.Either
import app.update.model.UpdateCheckResult
import app.usecase.UseCase2
import com.lanbetor.domain.common.error.AppError

interface AppUpdateQuery : UseCase2<UpdateCheckResult> {
    
    class AppUpdateQueryImpl(
        val appUpdateService: VersionFetcher,
    ) : AppUpdateQuery {
        /**
         * Returns the fetcher's result unchanged, so its errors reach the caller as Left.
         */
        override suspend fun execute(): Either<AppError, UpdateCheckResult> {
            return appUpdateService.fetch()
        }
    }
}
