package app.grant2

import androidx.compose.ui.graphics.Color

/**
 * A card on [backgroundTextureResId] tinted [backgroundTextureColor], under the argument names the
 * reserved cards build it by (always by name, so the order here only keeps it apart from the
 * constructor); [shouldDisplayDottedBorder] is the frame around a real grant.
 */
fun BaseGrantChequeCardViewState(
    borderColor: Color,
    backgroundColor: Color,
    shouldDisplayDottedBorder: Boolean,
    backgroundTextureResId: Int?,
    backgroundTextureColor: Color?,
    leftSection: LeftSectionViewState,
    rightSection: RightSectionViewState,
): BaseGrantChequeCardViewState =
    BaseGrantChequeCardViewState(
        borderColor = borderColor,
        backgroundColor = backgroundColor,
        backgroundTexture = backgroundTextureResId,
        backgroundTextureColor = backgroundTextureColor,
        showShadow = shouldDisplayDottedBorder,
        leftSectionViewState = leftSection,
        rightSectionViewState = rightSection,
    )
