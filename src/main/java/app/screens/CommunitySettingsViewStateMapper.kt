/*
 * Turns settings into the community screen's two sections. The operator section takes the
 * FIND_OPERATOR and BECOME_OPERATOR ids, and the connect section takes every other id, so each
 * CommunitySubsectionId appears in exactly one section. Titles, contents and links for each row
 * come from the injected CommunitySettingsMapper, and the section headers come from its
 * stringProvider.
 */
package app.screens

import app.settings2.SettingsState
import com.lanbetor.R
import settings.mapper.CommunitySettingsMapper
import settings.state.CommunitySettingsScreenViewState
import settings.state.CommunitySubsectionData
import settings.state.CommunitySubsectionElementData
import settings.state.CommunitySubsectionId

class CommunitySettingsViewStateMapper(private val receiver: CommunitySettingsMapper) :
    Function1<SettingsState, CommunitySettingsScreenViewState> {
    override fun invoke(state: SettingsState): CommunitySettingsScreenViewState {
        val connectWithOperatorsTitle = receiver.stringProvider.getString(R.string.Settings_Community_Screen_Operators_Title)
        // values() keeps enum declaration order, so rows appear in the order the ids are declared.
        val connectWithOperatorsSubsections = CommunitySubsectionId.values().filter {
            it == CommunitySubsectionId.FIND_OPERATOR || it == CommunitySubsectionId.BECOME_OPERATOR
        }.map {
            // Inside this section FIND_OPERATOR gets the settings chevron and BECOME_OPERATOR the
            // hyperlink icon, and neither row has a leading icon.
            CommunitySubsectionElementData(
                title = receiver.titleFor(it),
                content = receiver.contentFor(it),
                trailingIconResource = if (it == CommunitySubsectionId.FIND_OPERATOR) R.drawable.ic_settings_right else R.drawable.ic_hyperlink,
                leadingIconResource = null,
                id = it, link = receiver.linkFor(it),
            )
        }

        val connectWithUsTitle = receiver.stringProvider.getString(R.string.Settings_Community_Screen_Connect_Title)
        // filterNot is the exact complement of the filter above, so any id added to the enum lands
        // here unless it is one of the two operator ids.
        val connectWithUsSubsections = CommunitySubsectionId.values().filterNot {
            it == CommunitySubsectionId.FIND_OPERATOR || it == CommunitySubsectionId.BECOME_OPERATOR
        }.map {
            CommunitySubsectionElementData(
                title = receiver.titleFor(it),
                content = receiver.contentFor(it),
                // Brand icon chosen by the subsection's position in the enum
                leadingIconResource = when (it.ordinal) {
                    // For example, an id with ordinal 3 gets the Twitter icon. Reordering or
                    // inserting enum entries shifts these icons, and any ordinal outside 2..5 gets
                    // none.
                    2 -> R.drawable.ic_discord_color
                    3 -> R.drawable.ic_twitter_color
                    4 -> R.drawable.ic_telegram_color
                    5 -> R.drawable.ic_lanbetor_color
                    else -> null
                },
                trailingIconResource = if (it == CommunitySubsectionId.FIND_OPERATOR) R.drawable.ic_settings_right else R.drawable.ic_hyperlink,
                id = it, link = receiver.linkFor(it),
            )
        }

        // Section order is fixed, with operators first and connect-with-us second. A section whose
        // filter matches nothing still keeps its header, with an empty element list.
        return CommunitySettingsScreenViewState(
            listOf(
                CommunitySubsectionData(
                    title = connectWithOperatorsTitle,
                    subsectionElements = connectWithOperatorsSubsections,
                ),
                CommunitySubsectionData(
                    title = connectWithUsTitle,
                    subsectionElements = connectWithUsSubsections,
                ),
            ),
        )
    }
}
