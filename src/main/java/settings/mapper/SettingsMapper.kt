package settings.mapper

import androidx.annotation.DrawableRes
import app.contract.Contract
import com.lanbetor.R
import com.lanbetor.common.util.Strings
import settings.state.ResourcesLinkType
import settings.state.ResourcesSubsectionElementData

/**
 * What the resources settings screen's mapper needs: the string lookup, and for each link its
 * title and address (string resources); the brand icons and the document rows need no lookup.
 */
class SettingsMapper(val stringProvider: Strings) {

    fun title(type: ResourcesLinkType): String =
        stringProvider.getString(
            when (type) {
                ResourcesLinkType.TWITTER -> R.string.Settings_Community_Item_Twitter_Title
                ResourcesLinkType.TELEGRAM -> R.string.Settings_Community_Item_Telegram_Title
                ResourcesLinkType.DISCORD -> R.string.Settings_Community_Item_Discord_Title
                ResourcesLinkType.BECOME_OPERATOR -> R.string.Settings_Community_Item_Become_Operator_Title
                ResourcesLinkType.GITHUB -> R.string.Settings_Resources_Item_Github_Title
            },
        )

    fun link(type: ResourcesLinkType): String =
        stringProvider.getString(
            when (type) {
                ResourcesLinkType.TWITTER -> R.string.Settings_Community_Item_Twitter_Link
                ResourcesLinkType.TELEGRAM -> R.string.Settings_Community_Item_Telegram_Link
                ResourcesLinkType.DISCORD -> R.string.Settings_Community_Item_Discord_Link
                ResourcesLinkType.BECOME_OPERATOR -> R.string.Settings_Community_Item_Become_Operator_Link
                ResourcesLinkType.GITHUB -> R.string.Settings_Resources_Item_Github_Link
            },
        )

    companion object {
        /** The brand icon in front of a channel's row; the other links have none. */
        @DrawableRes
        fun iconFor(type: ResourcesLinkType): Int? =
            when (type) {
                ResourcesLinkType.TWITTER -> R.drawable.ic_twitter_color
                ResourcesLinkType.TELEGRAM -> R.drawable.ic_telegram_color
                ResourcesLinkType.DISCORD -> R.drawable.ic_discord_color
                else -> null
            }

        /** One row a legal document: its name, opening its link. Documents have no link type. */
        fun toElements(documents: List<Contract>): List<ResourcesSubsectionElementData> =
            documents.map { document ->
                ResourcesSubsectionElementData(
                    id = null,
                    title = document.name,
                    trailingIconResource = R.drawable.ic_hyperlink,
                    leadingIconResource = null,
                    link = document.link,
                )
            }
    }
}
