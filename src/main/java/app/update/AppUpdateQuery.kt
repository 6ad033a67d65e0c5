/*
 * Exposes the version-fetching service as a use case and passes its Either result straight
 * through; AppStatusQuery calls it only after its version comparison says an update is required.
 */
package app.update

import app.domain.version.VersionFetcher
import app.functional.Either
import app.domain.version.VersionInfo
import app.usecase.UseCase2
import com.lanbetor.domain.common.error.AppError

interface AppUpdateQuery : UseCase2<VersionInfo> {
    
    class AppUpdateQueryImpl(
        val appUpdateService: VersionFetcher,
    ) : AppUpdateQuery {
        override suspend fun execute(): Either<AppError, VersionInfo> {
            return appUpdateService.fetch()
        }
    }
}
