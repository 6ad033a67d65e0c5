/*
 * Holds a Strings instance that RecipientSearchMapper reads for the ens group title and the ens
 * row subtitle.
 */
package app.recipient.mapper

import com.lanbetor.common.util.Strings

class EnsItemMapper(
    val getString: Strings
)
