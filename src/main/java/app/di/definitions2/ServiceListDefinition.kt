package app.di.definitions2

import app.cloudbackup2.AccountReducer
import app.cloudbackup2.CloudBackupReducer
import app.cloudbackup2.CompositeReducer
import app.cloudbackup2.DeleteProfileEffectHandler
import app.cloudbackup2.DeveloperSettingsReducer
import app.cloudbackup2.EmailReducer
import app.cloudbackup2.LegacyMigrationReducer
import app.cloudbackup2.NotificationSettingsReducer
import app.cloudbackup2.NotificationsReducer
import app.cloudbackup2.PhoneDiscoveryReducer
import app.cloudbackup2.ScreenReducer
import app.cloudbackup2.SignupEffectHandler
import org.koin.core.definition.Definition

/**
 * Creates a composite reducer to aggregate all reducers.
 */
val serviceListDefinition: Definition<CompositeReducer> = {
    CompositeReducer(
        children = listOf<app.bloc.Reducer<in app.settings2.SettingsState>>(
            get<NotificationSettingsReducer>(),
            get<LegacyMigrationReducer>(),
            get<ScreenReducer>(),
            get<SignupEffectHandler>(),
            get<CloudBackupReducer>(),
            get<AccountReducer>(),
            get<PhoneDiscoveryReducer>(),
            get<DeleteProfileEffectHandler>(),
            get<EmailReducer>(),
            get<NotificationsReducer>(),
            get<DeveloperSettingsReducer>()
        )
    )
}
