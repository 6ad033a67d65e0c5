/*
 * Holds a Strings instance that RecipientSearchMapper reads for the wallet-address group title,
 * subtitles and the unsupported-address message.
 */
package app.recipient.mapper

import com.lanbetor.common.util.Strings

class AddressItemMapper(
    val getString: Strings
)
