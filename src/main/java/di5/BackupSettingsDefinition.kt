package di5

import app.apollo.ApolloClientWrapper
import app.airdrop.AirdropsRepositoryImpl
import app.airdrop.DropsMapper
import app.di.dispatchers.getIoDispatcher
import parameters.InstanceContext
import scopes.Scope2
import airdrops.CacheFeature

/**
 * Repository work runs on the IO dispatcher. storageModule binds this instance as
 * AirdropRepository.
 */
val di5_BackupSettingsDefinition: Scope2.(InstanceContext) -> AirdropsRepositoryImpl = {
    AirdropsRepositoryImpl(
        ioDispatcher = getIoDispatcher(),
        apolloClient = get(ApolloClientWrapper::class, null, null),
        levelStatusCalculator = get(CacheFeature::class, null, null),
        airdropsMapper = get(DropsMapper::class, null, null),
    )
}
