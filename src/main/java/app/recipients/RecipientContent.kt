/*
 * Models the recipient selection content states as a sealed hierarchy: initial, missing contacts
 * permission, titled groups of recipients, no search results, or contacts uploading. Groups hold
 * items that are either contacts or addresses, each carrying an Avatar and a selection callback.
 */
package app.recipients

import androidx.compose.ui.graphics.Color
import com.lanbetor.R
import kotlinx.collections.immutable.ImmutableList

sealed interface RecipientContent {
    object Initial : RecipientContent
    data class Group(
        val title: String,
        val items: ImmutableList<Recipients.Item>,
    ) {
        /**
         * Declared in the body, so it is left out of equals, hashCode, toString and copy
         * parameters; a title "Friends" with 3 items gives "Friends · 3".
         */
        val summary = "$title · ${items.size}"
    }
    data class ContactPermissionMissing(
        val icon: Int = R.drawable.contacts_sync_background,
        val description: String,
        val buttonText: String,
        val buttonAction: () -> Any,
    ) : RecipientContent
    data class Recipients(
        val groups: ImmutableList<Group>,
    ) : RecipientContent {
        /**
         * An avatar is either a drawable resource with an optional tint, or initials drawn on a
         * color.
         */
        sealed interface Avatar {
            data class Drawable(
                val id: Int,
                val tint: Color? = null,
            ) : Avatar
            data class NameInitials(
                val nameInitials: String,
                val color: Color,
            ) : Avatar
        }

        /**
         * Both item kinds carry an integer type and a background color next to their avatar.
         */
        sealed interface Item {
            data class ContactItem(
                val icon: Avatar,
                val name: String,
                val selectionAction: () -> Any,
                val actionLabel: String,
                val type: Int,
                val backgroundColor: Color,
            ) : Item

            data class Address(
                val icon: Avatar,
                val backgroundColor: Color,
                val title: String,
                val subtitle: String,
                val selectionAction: () -> Any,
                val type: Int,
            ) : Item
        }
    }
    data class NoResults(
        val icon: Int = R.drawable.search,
        val label: String,
    ) : RecipientContent
    data class UploadingContacts(val label: String) : RecipientContent
}
