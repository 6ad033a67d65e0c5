/*
 * Builds one row per PrivacySubsectionId from the settings state. The two authentication ids
 * become toggles. Every other id becomes a subsection row with a right arrow icon and empty
 * content and link. Each row's title comes from the private lookup below.
 */
package privacy

import app.settings2.SettingsState
import com.lanbetor.R
import com.lanbetor.common.util.Strings
import settings.state.PrivacySubsectionId
import settings.state.SettingsElement
import settings.state.SettingsElement.PrivacySubsectionElementData
import settings.state.SettingsElement.ToggleData

/**
 * The rows of the security and privacy screen: the two authentication switches, then one row a
 * screen or request, each titled through [strings].
 */
class PrivacySettingsMapper(val strings: Strings) {

    /** The row for [id] as [state] stands. */
    fun createOption(state: SettingsState, id: PrivacySubsectionId): SettingsElement =
        when (id) {
            // The master switch is always enabled, so authentication can be switched either way
            // whatever the state.
            PrivacySubsectionId.ENABLE_AUTHENTICATION ->
                ToggleData(title(id), toggled = state.authenticationEnabled, enabled = true, id = id)
            // Asking on every opening only applies while authentication is on.
            PrivacySubsectionId.REQUIRE_TO_OPEN ->
                ToggleData(
                    title(id),
                    toggled = state.authenticationRequiredToOpen,
                    enabled = state.authenticationEnabled,
                    id = id,
                )
            else ->
                PrivacySubsectionElementData(
                    title = title(id),
                    content = "",
                    trailingIconResource = R.drawable.ic_settings_right,
                    link = "",
                    id = id,
                    isDisabled = when (id) {
                        // Greyed out while data custody is not enabled in the state.
                        PrivacySubsectionId.OPTIONAL_DATA_CUSTODY -> !state.isDataCustodyEnabled
                        // For example, isDeleteInProgress = true disables only the delete row. The
                        // find-me, about, requests and copy rows are never disabled.
                        PrivacySubsectionId.DELETE_DATA -> state.isDeleteInProgress
                        else -> false
                    },
                )
        }

    /**
     * This when has no else branch, so it covers every PrivacySubsectionId, and a new id will not
     * compile until it gets a string here.
     */
    private fun title(id: PrivacySubsectionId): String =
        strings.getString(
            when (id) {
                PrivacySubsectionId.ENABLE_AUTHENTICATION -> R.string.Settings_Privacy_Item_Enable_Authentication
                PrivacySubsectionId.REQUIRE_TO_OPEN -> R.string.Settings_Privacy_Item_Require_To_Open
                PrivacySubsectionId.FIND_ME_BY_PHONE -> R.string.Settings_Find_Me_By_Title
                PrivacySubsectionId.OPTIONAL_DATA_CUSTODY -> R.string.Settings_Privacy_Item_Optional_Data_Custody
                PrivacySubsectionId.ABOUT_LANBETOR -> R.string.Settings_Privacy_Item_About
                PrivacySubsectionId.GENERAL_REQUESTS -> R.string.Settings_Privacy_Item_General_Requests
                PrivacySubsectionId.REQUEST_COPY -> R.string.Settings_Privacy_Item_Request_Copy
                PrivacySubsectionId.DELETE_DATA -> R.string.Settings_Privacy_Item_Delete_Data
            },
        )
}
