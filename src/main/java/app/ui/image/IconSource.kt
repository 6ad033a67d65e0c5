package app.ui.image

import androidx.annotation.DrawableRes

/** Where an icon comes from. */
sealed interface IconSource {
    /** A drawable resource of the app. */
    data class Resource(@DrawableRes val id: Int) : IconSource
}
