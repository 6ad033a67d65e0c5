/*
 * Koin module registering two singletons, an attestation token source and a conditional platform
 * name provider, each built by a definition object.
 */
package app.di27

import attestation.AttestationTokenSource
import attestation.PlatformNameProvider
import org.koin.core.module.Module
import org.koin.dsl.module

val appModule: Module =
    module {
        single<AttestationTokenSource>(definition = RepositoryTokenSourceDefinition())
        single<PlatformNameProvider>(definition = AttestationCheckDefinition())
    }
