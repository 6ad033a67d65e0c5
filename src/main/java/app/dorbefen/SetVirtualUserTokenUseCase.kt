package app.dorbefen

import app.p2p2.CacheService

/**
 * Saves the main user address, replacing the one saved before.
 */
interface SetVirtualUserTokenUseCase {
    suspend operator fun invoke(value: String)

    class SetVirtualUserTokenUseCaseImpl(private val cache: CacheService) : SetVirtualUserTokenUseCase {
        override suspend fun invoke(value: String) {
            cache.setUserAddress(value)
        }
    }
}
