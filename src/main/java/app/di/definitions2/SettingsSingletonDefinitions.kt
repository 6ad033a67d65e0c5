package app.di.definitions2

import app.cloudbackup2.DeveloperSettingsReducer
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import settingsservice.BackupDrawerKt
import settingsservice.ClaimMode
import settingsservice.CloudBackupRepository
import settingsservice.EnabledCountryMapper
import settingsservice.InputStatus
import settingsservice.RouteConstants
import settingsservice.SettingsDomainMapper
import settingsservice.SettingsSectionMapper
import settingsservice.SettingsViewModel

/*
 * The settings module's singletons (see SettingsModuleHolder): the screens' string lookups, each
 * built over the app's Strings, and the developer settings reducer.
 */

val EnabledCountryMapperDefinition: Definition<EnabledCountryMapper> = { EnabledCountryMapper(get()) }

val SettingsViewModelSingletonDefinition: Definition<SettingsViewModel> = { SettingsViewModel(get()) }

val ProgressState: Definition<SettingsDomainMapper> = { SettingsDomainMapper(get()) }

val InputStatusDefinition: Definition<InputStatus> = { InputStatus(get()) }

val ApolloResponse: Definition<BackupDrawerKt> = { BackupDrawerKt(get()) }

val RouteConstantsDefinition: Definition<RouteConstants> = { RouteConstants(get()) }

val AccountSubsectionElementId: Definition<CloudBackupRepository> = { CloudBackupRepository(get()) }

val TimeRange: Definition<ClaimMode> = { ClaimMode(get()) }

val DeepLinkHandler: Definition<SettingsSectionMapper> = { SettingsSectionMapper(get()) }

/** The developer settings reducer; apiUrl is the API base URL the app runs against. */
val TextHelpers: Definition<DeveloperSettingsReducer> = {
    DeveloperSettingsReducer(
        setDeveloperUrl = get(),
        setDorbeFenCountry = get(),
        getDorbeFenCountry = get(),
        apiUrl = get(named("api_base_url")),
        identityCommitmentGenerator = get(),
    )
}
