package app.explore

import com.lanbetor.common.util.Strings

/**
 * Holds a Strings lookup for the mappers that take it.
 */
class StringProvider(val getString: Strings)
