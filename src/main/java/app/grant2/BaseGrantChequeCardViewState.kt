/*
 * Holds the colors, optional texture and shadow flag for one cheque card, plus the view states of
 * its left and right sections. BaseGrantChequeCard reads the colors and texture for drawing and
 * passes each section state to its section.
 */
package app.grant2

import androidx.compose.ui.graphics.Color

data class BaseGrantChequeCardViewState(
    val borderColor: Color,
    val backgroundColor: Color,
    val backgroundTexture: Int?,
    val backgroundTextureColor: Color?,
    val showShadow: Boolean,
    val leftSectionViewState: LeftSectionViewState,
    val rightSectionViewState: RightSectionViewState,
) {
    /**
     * Secondary constructor for cards whose texture is drawn untinted. It sets
     * backgroundTextureColor to null, so no color filter is applied to the texture image.
     */
    constructor(
        borderColor: Color,
        backgroundColor: Color,
        backgroundTexture: Int?,
        showShadow: Boolean,
        leftSectionViewState: LeftSectionViewState,
        rightSectionViewState: RightSectionViewState,
    ) : this(
        borderColor = borderColor,
        backgroundColor = backgroundColor,
        backgroundTexture = backgroundTexture,
        backgroundTextureColor = null,
        showShadow = showShadow,
        leftSectionViewState = leftSectionViewState,
        rightSectionViewState = rightSectionViewState
    )
}
