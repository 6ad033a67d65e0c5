/*
 * Builds the legacy-migration reducer, resolving its migration check and sign-out from the Koin
 * container.
 */
package app.di.definitions2

import app.cloudbackup2.LegacyMigrationReducer
import app.flags.FeatureFlag
import app.config.GetUserConfigurationValue
import org.koin.core.definition.Definition

/**
 * The feature flag is evaluated when this definition runs and passed in as a plain value.
 */
val BooleanFlagServiceDefinition: Definition<LegacyMigrationReducer> = {
    LegacyMigrationReducer(
        isLegacyWebAccountMigrationAvailable = get(),
        signOut = get(),
        enabled = get<GetUserConfigurationValue>().isEnabled(FeatureFlag.LogoutAvailableFlag)
    )
}
