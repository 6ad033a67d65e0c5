package app.dorbefen

import app.p2p2.CacheService

/**
 * Saves the identifier of the P2P transaction, replacing the one saved before.
 */
interface SetVirtualUserIdUseCase {
    suspend operator fun invoke(value: String)

    class SetVirtualUserIdUseCaseImpl(private val cache: CacheService) : SetVirtualUserIdUseCase {
        override suspend fun invoke(value: String) {
            cache.setTransactionIdentifier(value)
        }
    }
}
