package settings

/** The find-me-by screen's dependencies (see [settings.service.SettingsUtilService]). */
typealias SettingsUtilService = settings.service.SettingsUtilService
