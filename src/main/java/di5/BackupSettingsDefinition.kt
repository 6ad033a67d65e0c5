package di5

import app.apollo.ApolloClientWrapper
import app.airdrop.AirdropsRepositoryImpl
import app.airdrop.DropsMapper
import app.di.dispatchers.getIoDispatcher
import drops.CacheFeature
import parameters.InstanceContext
import scopes.Scope2

/**
 * Repository work runs on the IO dispatcher. storageModule binds this instance as
 * AirdropRepository.
 */
val di5_BackupSettingsDefinition: Scope2.(InstanceContext) -> AirdropsRepositoryImpl = {
    AirdropsRepositoryImpl(
        dispatcher = getIoDispatcher(),
        apolloClient = get(null, ApolloClientWrapper::class, null),
        cacheFeature = get(null, CacheFeature::class, null),
        dropsMapper = get(null, DropsMapper::class, null),
    )
}
