package app.ui.iconsource

import androidx.annotation.DrawableRes

/** Where an icon's image comes from: a drawable [Resource] (the offramp preview's form). */
sealed interface IconSource {
    data class Resource(@DrawableRes val id: Int) : IconSource
}
