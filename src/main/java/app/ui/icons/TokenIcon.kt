package app.ui.icons

import androidx.annotation.DrawableRes
import app.ui.image.IconSource

/** The name the withdraw success page gives a token's icon (app.ui.image.IconSource). */
object TokenIcon {
    /** An image of the app's resources. */
    fun Resource(@DrawableRes id: Int): IconSource = IconSource.Resource(id)
}
