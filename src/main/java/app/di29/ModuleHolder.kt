/*
 * Koin module with two singletons: the named attestation flag, whose invoke prepares ApiClient and
 * returns true each time it is read, and the integrity token provider.
 */
package app.di29

import token.TokenProvider as IntegrityTokenProvider
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

public object ModuleHolder {
    public val module: Module =
        module {
            single<() -> Boolean>(
                named("is_attestation_check_enabled_key"),
                definition = AttestationCheckFactory,
            )

            single<IntegrityTokenProvider>(definition = ViewModelFactory)
        }
}
