package app.swap.ui

import androidx.annotation.DrawableRes

/** The icon a status page's button or header shows: the back arrow, or a drawable. */
sealed interface ButtonIcon {
    /** The back arrow. */
    object Back : ButtonIcon

    /** The drawable [res]. */
    data class Resource(@DrawableRes val res: Int) : ButtonIcon
}
