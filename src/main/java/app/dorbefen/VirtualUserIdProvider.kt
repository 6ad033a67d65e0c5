package app.dorbefen

import app.functional.Either
import app.p2p2.CacheService
import com.lanbetor.domain.common.error.AppError

/**
 * Reads the identifier of the last P2P transaction; empty when none was saved.
 */
interface VirtualUserIdProvider {
    suspend operator fun invoke(): Either<AppError, String>

    class VirtualUserIdProviderImpl(private val cache: CacheService) : VirtualUserIdProvider {
        override suspend fun invoke(): Either<AppError, String> = Either.Right(cache.getTransactionIdentifier())
    }
}
