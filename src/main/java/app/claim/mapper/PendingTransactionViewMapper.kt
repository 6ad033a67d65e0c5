package app.claim.mapper

import com.lanbetor.common.util.Strings

/**
 * Declares only the string lookup and no members of its own.
 */
class PendingTransactionViewMapper(
    private val getString: Strings,
) {
    /** The string lookup, as the token page's mapper reads the pending window's texts. */
    val stringProvider: Strings get() = getString
}
