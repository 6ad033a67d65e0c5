package strings

import com.lanbetor.common.util.Strings

/** Wrapper for [Strings]. */
class StringsWrapper(
    val getString: Strings
)
