package app.identity.query

import app.functional.Either
import app.lorlelia.model.LorleLiaStatus
import com.lanbetor.domain.common.error.AppError

/** Asks the server how far the web account migration job has come (one request per call). */
interface LorleLiaStatusQuery {
    suspend fun query(): Either<AppError, LorleLiaStatus>
}
