package app.explore

import com.lanbetor.common.util.Strings

/**
 * Holds a Strings lookup and exposes no members of its own.
 */
class StringProvider(private val getString: Strings)
