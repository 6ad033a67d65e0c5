package app.marble.cache

import app.functional.Either
import app.user.model2.Background
import com.lanbetor.domain.common.error.AppError

/** The user's marble background: fetched once, then kept on the device until the cache is cleared. */
interface MarbleDataSource {
    /** The cached marble, or the one fetched for [username] (and then cached). */
    suspend fun loadMarble(username: String): Either<AppError, Background.Marble>

    /** When the cached marble was last fetched (ISO-8601 with offset), or null when never. */
    fun getLastRefresh(): String?

    /** Drops the cached marble so the next [loadMarble] fetches it again. */
    fun clearCache()

    /** The marble for [key] as a background (as [loadMarble]). */
    suspend fun getBackground(key: String): Either<AppError, Background> = loadMarble(key)

    /** Drops the cached marble (as [clearCache]). */
    fun reset() = clearCache()
}
