package app.metadata

import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.appMetadata.AppMetadata

/** Fetches the app metadata (minimum version, service URLs, swap settings) from the backend. */
interface AppMetadataRepository {
    suspend fun fetchAppMetadata(): Either<AppError.AppMetadataSyncFailure, AppMetadata>
}
