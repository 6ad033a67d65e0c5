/*
 * Builds the main settings screen's view state from the settings state: a setup card with its
 * progress, one row per settings section, and the app version and production flag passed through.
 * Section rows are made for every section id in declaration order, each row taking its title, icon
 * and colours from three parallel lookups, and the list is then filtered for production.
 */
package app.screens

import app.settings2.SettingsState
import app.ui.components2.IconColors
import settings.state.SectionElementId
import settings.state.SettingsMainScreenViewState
import settings.state.SettingsSectionElementData
import settings.state.SettingsSetupElementData
import settingsmain.SettingsMainViewModelHelper
import util.fractionOf

/**
 * The setup card is complete only when all steps are; for an empty step list Kotlin's all returns
 * true, so the card reads as complete. Its percentage is whatever fractionOf yields for the
 * completed predicate.
 */
fun SettingsMainScreenMapper(
    settingsMainViewModelHelper: SettingsMainViewModelHelper
): (SettingsState) -> SettingsMainScreenViewState = { state ->
    val settingsSetupElementData = SettingsSetupElementData(
        title = settingsMainViewModelHelper.resourceProvider.getString(com.lanbetor.R.string.Settings_Main_Screen_Setup_Title),
        subtitle = settingsMainViewModelHelper.resourceProvider.getString(com.lanbetor.R.string.Settings_Main_Screen_Setup_Subtitle),
        percentage = state.setupState.steps.fractionOf { setupStep -> setupStep.completed },
        completed = state.setupState.steps.all { setupStep -> setupStep.completed }
    )
    // Developer settings are hidden in production builds.
    val settingsSectionElementData =
        SectionElementId.values().map { SettingsSectionElementData(
            title = when (it) {
                // Each of these three when expressions must cover all seven section ids, so adding
                // an id fails to compile until it has a title, an icon and colours here.
                SectionElementId.ACCOUNT -> settingsMainViewModelHelper.resourceProvider.getString(com.lanbetor.R.string.Settings_Main_Screen_Account_Title)
                SectionElementId.NOTIFICATIONS -> settingsMainViewModelHelper.resourceProvider.getString(com.lanbetor.R.string.Settings_Main_Screen_Notifications_Title)
                SectionElementId.SECURITY_PRIVACY -> settingsMainViewModelHelper.resourceProvider.getString(com.lanbetor.R.string.Settings_Security_Privacy_Section_Title)
                SectionElementId.SUPPORT -> settingsMainViewModelHelper.resourceProvider.getString(com.lanbetor.R.string.Settings_Main_Screen_Support_Title)
                SectionElementId.FIND_AN_ORB -> settingsMainViewModelHelper.resourceProvider.getString(com.lanbetor.R.string.Settings_Main_Screen_Find_An_Orb_Title)
                SectionElementId.RESOURCES -> settingsMainViewModelHelper.resourceProvider.getString(com.lanbetor.R.string.Settings_Main_Screen_Resources_Title)
                SectionElementId.DEVELOPER -> settingsMainViewModelHelper.resourceProvider.getString(com.lanbetor.R.string.Settings_Main_Screen_Developer_Settings_Title)
            },
            iconResource = when (it) {
                // Icons are drawable resource ids handed to the view state as they are.
                SectionElementId.ACCOUNT -> com.lanbetor.R.drawable.ic_user_filled
                SectionElementId.NOTIFICATIONS -> com.lanbetor.R.drawable.ic_bell_fill
                SectionElementId.SECURITY_PRIVACY -> com.lanbetor.R.drawable.ic_lock_fill
                SectionElementId.SUPPORT -> com.lanbetor.R.drawable.ic_support_fill
                SectionElementId.FIND_AN_ORB -> com.lanbetor.R.drawable.ic_orb_filled
                SectionElementId.RESOURCES -> com.lanbetor.R.drawable.ic_legal_fill
                SectionElementId.DEVELOPER -> com.lanbetor.R.drawable.ic_bolt
            },
            iconColors = when (it) {
                SectionElementId.ACCOUNT -> IconColors.Account
                SectionElementId.NOTIFICATIONS -> IconColors.Notifications
                SectionElementId.SECURITY_PRIVACY -> IconColors.Security
                SectionElementId.SUPPORT -> IconColors.Support
                SectionElementId.FIND_AN_ORB -> IconColors.Orb
                // Resources reuses the notifications colours rather than having its own.
                SectionElementId.RESOURCES -> IconColors.Notifications
                // The developer row survives the filter only outside production, so production
                // gets six rows and other builds seven.
                SectionElementId.DEVELOPER -> IconColors.Developer
            },
            settingsSectionElementId = it
        ) }.filterNot { it.settingsSectionElementId == SectionElementId.DEVELOPER && state.isProduction }
    SettingsMainScreenViewState(
        settingsSetupElementData = settingsSetupElementData,
        settingsSectionElementsData = settingsSectionElementData,
        appVersion = state.appVersion,
        isProduction = state.isProduction,
    )
}
