package app.claim.mapper

import com.lanbetor.common.util.Strings

/**
 * Declares only the string lookup and no members of its own.
 */
class FooterMapper(private val getString: Strings) {
    /** The string lookup, as the token page's mapper reads its labels. */
    val stringProvider: Strings get() = getString
}
