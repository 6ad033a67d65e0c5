/*
 * Main settings screen state: the setup element, the section list, the app version and a
 * production flag.
 */
package settings.state

import app.settings2.AppVersion2 as AppVersion

data class SettingsMainScreenViewState(
    val settingsSetupElementData: SettingsSetupElementData,
    val settingsSectionElementsData: List<SettingsSectionElementData>,
    val appVersion: AppVersion,
    val isProduction: Boolean
)
