/*
 * Builds the phone-discovery reducer from its one resolved update dependency.
 */
package app.di.definitions2

import app.cloudbackup2.PhoneDiscoveryReducer
import org.koin.core.definition.Definition

val SingleDependencyServiceDefinition: Definition<PhoneDiscoveryReducer> = {
    PhoneDiscoveryReducer(
        updateDiscoverByPhoneNumber = get()
    )
}
