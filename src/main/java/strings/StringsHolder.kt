package strings

import com.lanbetor.common.util.Strings

/** Wrapper for [Strings]. */
class StringsHolder(
    val getString: Strings
)
