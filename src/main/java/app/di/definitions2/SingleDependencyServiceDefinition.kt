package app.di.definitions2

import app.cloudbackup2.PhoneDiscoveryReducer

/**
 * The reducer depends only on the discover-user use case.
 */
val SingleDependencyServiceDefinition: ServiceDefinition<PhoneDiscoveryReducer> = {
    PhoneDiscoveryReducer(
        discoverUserUseCase = get()
    )
}
