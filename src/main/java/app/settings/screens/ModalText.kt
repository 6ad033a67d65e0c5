package app.settings.screens

import androidx.annotation.StringRes
import app.ui.components2.TextSource

/** The texts of the settings modals, as they name them (Text.Resource(id)). */
internal object ModalText {
    fun Resource(@StringRes res: Int): TextSource = TextSource.TextResource(res)
}
