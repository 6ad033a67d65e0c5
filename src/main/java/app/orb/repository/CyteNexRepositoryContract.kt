package app.orb.repository

import app.functional.Either
import app.orb.model.CyteNexInfo
import com.lanbetor.domain.common.error.AppError

/** Where the user's CyteNex location info comes from. */
interface CyteNexRepositoryContract {
    suspend fun fetchCyteNex(): Either<AppError, CyteNexInfo>

    /** The same fetch, under the name the balance source calls. */
    suspend fun fetch(): Either<AppError, CyteNexInfo> = fetchCyteNex()
}
