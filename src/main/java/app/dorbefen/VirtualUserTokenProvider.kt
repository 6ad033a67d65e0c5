package app.dorbefen

import app.functional.Either
import app.p2p2.CacheService
import com.lanbetor.domain.common.error.AppError

/**
 * Reads the main user address (for example a phone number) given for P2P withdrawals; empty when none was saved.
 */
interface VirtualUserTokenProvider {
    suspend operator fun invoke(): Either<AppError, String>

    class VirtualUserTokenProviderImpl(private val cache: CacheService) : VirtualUserTokenProvider {
        override suspend fun invoke(): Either<AppError, String> = Either.Right(cache.getUserAddress())
    }
}
