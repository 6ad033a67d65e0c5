package settingsservice

// The settings screens' singletons under the names the settings module
// (app/di/definitions2/SettingsModuleHolder) registers them by. Each takes the string resources
// only; the screens' view models get them from Koin (FindMeByScreenMapper, the delete-profile
// and account-backup screens, the settings main screen).

/** The find-me-by screen's strings. */
typealias SettingsUtilService = settings.service.SettingsUtilService

/** The delete-profile screen's texts. */
typealias DeleteProfileService = app.settings.presenter.DeleteProfileScreenPresenter

/** The account-backup screen's texts. */
typealias CloudBackupRepository = app.settings.presenter.AccountBackupScreenPresenter

/** The settings main screen's texts. */
typealias SettingsViewModel = settings.mapper.SettingsViewModel

/** The privacy settings rows' strings. */
typealias EnabledCountryMapper = privacy.PrivacySettingsMapper

/** The settings main screen's strings. */
typealias SettingsDomainMapper = settingsmain.SettingsMainViewModelHelper

/** The setup screen's strings. */
typealias InputStatus = settings.mapper.SettingsSetupMapper

/** The community settings rows' strings. */
typealias RouteConstants = settings.mapper.CommunitySettingsMapper

/** The resources settings rows' strings. */
typealias SettingsSectionMapper = settings.mapper.SettingsMapper

/** The account settings screen's string lookup. */
typealias ClaimMode = app.resources.StringResolver

/** The cloud backup password screen's strings. */
typealias BackupDrawerKt = strings.StringsWrapper

/** The cloud backup restore and orb privacy screens' strings. */
typealias SettingsDeveloperService = strings.StringsHolder
