package app.resources

import androidx.annotation.StringRes
import com.lanbetor.common.util.Strings

/** Resolves string resources to text through the app's string lookup. */
class StringResolver(private val strings: Strings) {
    fun resolve(@StringRes id: Int): String = strings.getString(id)
}
