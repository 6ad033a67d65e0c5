package app.ui.icons

import androidx.annotation.DrawableRes

/** Where an icon's image comes from: a drawable [Resource]. */
sealed interface IconSource {
    data class Resource(@DrawableRes val id: Int) : IconSource
}
