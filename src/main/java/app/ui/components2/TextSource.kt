package app.ui.components2

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Text handed to a shared component: either a string resource, resolved when it is drawn, or a
 * finished string. [maxLines] caps how many lines the component gives it.
 */
sealed class TextSource {

    abstract val maxLines: Int

    data class TextResource(
        @StringRes val res: Int,
        override val maxLines: Int = Int.MAX_VALUE,
    ) : TextSource()

    data class TextValue(
        val text: String,
        override val maxLines: Int = Int.MAX_VALUE,
    ) : TextSource()

    companion object {
        /** A finished string (callers also name it Text). */
        fun Text(text: String, maxLines: Int = Int.MAX_VALUE): TextSource = TextValue(text, maxLines)

        /** A string resource (callers also name it Resource). */
        fun Resource(@StringRes res: Int, maxLines: Int = Int.MAX_VALUE): TextSource = TextResource(res, maxLines)
    }

    /** The text to draw: the resource looked up in the current configuration, or the string itself. */
    @Composable
    fun resolve(): String = when (this) {
        is TextResource -> stringResource(res)
        is TextValue -> text
    }
}
