/*
 * Holds what RightSection shows: optional amount text and a badge drawable.
 */
package app.grant2

import androidx.annotation.DrawableRes

data class RightSectionViewState(val amount: String?, @DrawableRes val badgeRes: Int)
