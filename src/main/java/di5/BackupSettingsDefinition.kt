/*
 * Builds the AirdropsRepositoryImpl for a Koin scope. It takes the IO dispatcher from
 * getIoDispatcher, and resolves the Apollo client, the DropsMapper and the CacheFeature (passed as
 * levelStatusCalculator) from that same scope.
 */
package di5

import app.apollo.ApolloClientWrapper
import app.airdrop.AirdropsRepositoryImpl
import app.airdrop.DropsMapper
import app.di.dispatchers.getIoDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import airdrops.CacheFeature

/**
 * storageModule binds this lambda as the AirdropRepository singleton.
 */
val di5_BackupSettingsDefinition: Scope.(ParametersHolder) -> AirdropsRepositoryImpl = {
    AirdropsRepositoryImpl(
        ioDispatcher = getIoDispatcher(),
        apolloClient = get(ApolloClientWrapper::class, null, null),
        levelStatusCalculator = get(CacheFeature::class, null, null),
        airdropsMapper = get(DropsMapper::class, null, null),
    )
}
