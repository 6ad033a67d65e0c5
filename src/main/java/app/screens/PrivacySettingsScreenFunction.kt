/*
 * Builds the privacy settings screen as an ordered list of titled subsections, each holding
 * options that the PrivacySettingsMapper creates from the settings state. Titles come from the
 * mapper's strings. A security section appears first, but only when an authentication status is
 * known. A privacy section and a data requests section always follow.
 */
package app.screens

import app.settings2.SettingsState
import com.lanbetor.R
import privacy.PrivacySettingsMapper
import settings.state.PrivacySettingsScreenViewState
import settings.state.PrivacySubsectionData
import settings.state.PrivacySubsectionId

internal class PrivacySettingsScreenFunction(
    private val mapper: PrivacySettingsMapper
) : (SettingsState) -> PrivacySettingsScreenViewState {
    override fun invoke(state: SettingsState): PrivacySettingsScreenViewState {
        val sections = mutableListOf<PrivacySubsectionData>()

        // With a null authenticationStatus the security section is left out, giving two sections
        // instead of three.
        if (state.authenticationStatus != null) {

            sections.add(
                PrivacySubsectionData(
                    mapper.strings.getString(R.string.Settings_Privacy_Screen_Security_Section_Title),
                    (PrivacySubsectionId.values().filter {
                        // Filtering values() keeps the enum's declaration order, not the order
                        // written in this condition. The same holds for the other two sections, so
                        // reordering options means reordering the enum.
                        it == PrivacySubsectionId.ENABLE_AUTHENTICATION ||
                            it == PrivacySubsectionId.REQUIRE_TO_OPEN
                    }).map { mapper.createOption(state, it) }
                ))
        }

        sections.add(
            PrivacySubsectionData(
                mapper.strings.getString(R.string.Settings_Privacy_Screen_Privacy_Section_Title),
                (PrivacySubsectionId.values().filter {
                    it == PrivacySubsectionId.FIND_ME_BY_PHONE ||
                        it == PrivacySubsectionId.OPTIONAL_DATA_CUSTODY ||
                        it == PrivacySubsectionId.ABOUT_LANBETOR
                }).map { mapper.createOption(state, it) }
            ))


        sections.add(
            PrivacySubsectionData(
                mapper.strings.getString(R.string.Settings_Security_Privacy_Data_Requests_Subsection_Title),
                (PrivacySubsectionId.values().filter {
                    it == PrivacySubsectionId.GENERAL_REQUESTS ||
                        it == PrivacySubsectionId.REQUEST_COPY ||
                        it == PrivacySubsectionId.DELETE_DATA
                }).map { mapper.createOption(state, it) }
            ))

        return PrivacySettingsScreenViewState(sections)
    }
}
