/*
 * Shared helpers for building recipient lists: a fixed table of palette color pairs, and
 * buildGroup, which turns contacts into a titled RecipientContent.Group by running the caller's
 * mapper over each one. Empty input yields null instead of an empty group, so a section with no
 * contacts produces no group at all.
 */
package app.recipients

import androidx.compose.ui.graphics.Color
import wallet.model.Recipient
import kotlinx.collections.immutable.toImmutableList
import app.ui.compose2.ColorTokens

/**
 * Nine pairs in palette order one to nine, each pairing a palette's primary color with its
 * secondary color.
 */
val colorPairs: List<Pair<Color, Color>> = listOf(
    Color(ColorTokens.palette1Primary) to Color(ColorTokens.palette1Secondary),
    Color(ColorTokens.palette2Primary) to Color(ColorTokens.palette2Secondary),
    Color(ColorTokens.palette3Primary) to Color(ColorTokens.palette3Secondary),
    Color(ColorTokens.palette4Primary) to Color(ColorTokens.palette4Secondary),
    Color(ColorTokens.palette5Primary) to Color(ColorTokens.palette5Secondary),
    Color(ColorTokens.palette6Primary) to Color(ColorTokens.palette6Secondary),
    Color(ColorTokens.palette7Primary) to Color(ColorTokens.palette7Secondary),
    Color(ColorTokens.palette8Primary) to Color(ColorTokens.palette8Secondary),
    Color(ColorTokens.palette9Primary) to Color(ColorTokens.palette9Secondary),
)

/** Maps the contacts into a titled group, or returns null when there are no contacts. */
fun buildGroup(
    contacts: List<Recipient.Contact>,
    title: String,
    mapper: (Recipient.Contact) -> RecipientContent.Recipients.Item.ContactItem,
): RecipientContent.Group? =
    contacts
        .takeIf { it.isNotEmpty() }
        ?.map(mapper)
        ?.toImmutableList()
        ?.let { RecipientContent.Group(title, it) }
