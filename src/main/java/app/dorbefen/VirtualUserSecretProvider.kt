package app.dorbefen

import app.functional.Either
import app.p2p2.CacheService
import com.lanbetor.domain.common.error.AppError

/**
 * Reads the supporting address given for P2P withdrawals; empty when none was saved.
 */
interface VirtualUserSecretProvider {
    suspend operator fun invoke(): Either<AppError, String>

    class VirtualUserSecretProviderImpl(private val cache: CacheService) : VirtualUserSecretProvider {
        override suspend fun invoke(): Either<AppError, String> = Either.Right(cache.getSupportAddress())
    }
}
