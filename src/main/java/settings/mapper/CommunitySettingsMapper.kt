/*
 * Turns each community entry id into the strings its row shows. The when picks a resource id, and
 * the injected Strings looks it up. The whens in titleFor and linkFor have no else branch, so each
 * must name every id. A new CommunitySubsectionId value will not compile here until both give it a
 * resource.
 */
package settings.mapper

import com.lanbetor.R
import com.lanbetor.common.util.Strings
import settings.state.CommunitySubsectionId

/**
 * What the community settings screen's mapper needs: the string lookup and, for each entry, its
 * title, its line under the title and the address it opens (all string resources).
 */
class CommunitySettingsMapper(val stringProvider: Strings) {

    /**
     * One getString call serves every branch, because the when only chooses the resource id.
     */
    fun titleFor(id: CommunitySubsectionId): String =
        stringProvider.getString(
            when (id) {
                CommunitySubsectionId.FIND_OPERATOR -> R.string.Settings_Community_Item_Find_Operator_Title
                CommunitySubsectionId.BECOME_OPERATOR -> R.string.Settings_Community_Item_Become_Operator_Title
                CommunitySubsectionId.DISCORD -> R.string.Settings_Community_Item_Discord_Title
                CommunitySubsectionId.TWITTER -> R.string.Settings_Community_Item_Twitter_Title
                CommunitySubsectionId.TELEGRAM -> R.string.Settings_Community_Item_Telegram_Title
                CommunitySubsectionId.LANBETOR -> R.string.Settings_Community_Item_Lanbetor_Title
            },
        )

    /** Only the operator entries carry a line under their title. */
    fun contentFor(id: CommunitySubsectionId): String =
        when (id) {
            // Any id not matched here, including ones added later, gets an empty string rather
            // than a compile error. This is unlike titleFor and linkFor.
            CommunitySubsectionId.FIND_OPERATOR -> stringProvider.getString(R.string.Settings_Community_Item_Find_Operator_Content)
            CommunitySubsectionId.BECOME_OPERATOR -> stringProvider.getString(R.string.Settings_Community_Item_Become_Operator_Content)
            else -> ""
        }

    /**
     * Operator entries and social channels both resolve to a link resource. For example, TELEGRAM
     * maps to its Telegram link string.
     */
    fun linkFor(id: CommunitySubsectionId): String =
        stringProvider.getString(
            when (id) {
                CommunitySubsectionId.FIND_OPERATOR -> R.string.Settings_Community_Item_Find_Operator_Link
                CommunitySubsectionId.BECOME_OPERATOR -> R.string.Settings_Community_Item_Become_Operator_Link
                CommunitySubsectionId.DISCORD -> R.string.Settings_Community_Item_Discord_Link
                CommunitySubsectionId.TWITTER -> R.string.Settings_Community_Item_Twitter_Link
                CommunitySubsectionId.TELEGRAM -> R.string.Settings_Community_Item_Telegram_Link
                CommunitySubsectionId.LANBETOR -> R.string.Settings_Community_Item_Lanbetor_Link
            },
        )
}
