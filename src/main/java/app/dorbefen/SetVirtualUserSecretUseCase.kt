package app.dorbefen

import app.p2p2.CacheService

/**
 * Saves the supporting address, replacing the one saved before.
 */
interface SetVirtualUserSecretUseCase {
    suspend operator fun invoke(value: String)

    class SetVirtualUserSecretUseCaseImpl(private val cache: CacheService) : SetVirtualUserSecretUseCase {
        override suspend fun invoke(value: String) {
            cache.setSupportAddress(value)
        }
    }
}
