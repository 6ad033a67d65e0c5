package app.ui.components2

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable

// The bottom info modal under the argument names the drops, airdrop and grant screens call it with.

/** An image above a headline, a description and two buttons (the drops' unverified drawer). */
@Composable
fun BottomInfoModal(
    @DrawableRes imageRes: Int,
    headline: TextSource,
    description: TextSource,
    primaryButtonTitle: TextSource,
    primaryButtonAction: () -> Unit,
    secondaryButtonTitle: TextSource,
    secondaryButtonAction: () -> Unit,
) = BottomInfoModal(
    iconRes = imageRes,
    title = headline,
    description = description,
    primaryButtonLabel = primaryButtonTitle,
    onPrimaryClick = primaryButtonAction,
    secondaryButtonLabel = secondaryButtonTitle,
    onSecondaryClick = secondaryButtonAction,
)

/** An icon above a headline with a secondary and an optional tertiary button (drops warnings). */
@Composable
fun BottomInfoModal(
    @DrawableRes icon: Int,
    headline: TextSource,
    secondaryButtonText: TextSource,
    onSecondaryButtonClicked: () -> Unit,
    tertiaryButtonText: TextSource? = null,
    onTertiaryButtonClicked: () -> Unit = {},
) = BottomInfoModal(
    iconRes = icon,
    title = headline,
    secondaryButtonLabel = secondaryButtonText,
    onSecondaryClick = onSecondaryButtonClicked,
    tertiaryButtonLabel = tertiaryButtonText,
    onTertiaryClick = onTertiaryButtonClicked,
)

/** Icon content above a title, a subtitle and a top and a bottom button (drop in progress). */
@Composable
fun BottomInfoModal(
    icon: @Composable () -> Unit,
    title: TextSource,
    subtitle: TextSource,
    topButtonTitle: TextSource,
    topButtonOnClick: () -> Unit,
    bottomButtonTitle: TextSource,
    bottomButtonOnClick: () -> Unit,
) = BottomInfoModal(
    iconComposable = icon,
    title = title,
    description = subtitle,
    primaryButtonLabel = topButtonTitle,
    onPrimaryClick = topButtonOnClick,
    secondaryButtonLabel = bottomButtonTitle,
    onSecondaryClick = bottomButtonOnClick,
)

/** An image above a title and a subtitle, a call to action and a secondary action (grant claim). */
@Composable
fun BottomInfoModal(
    @DrawableRes imageRes: Int,
    title: TextSource,
    subtitle: TextSource,
    cta: TextSource,
    secondaryAction: TextSource,
    onCtaClicked: () -> Unit,
    onSecondaryActionClick: () -> Unit,
) = BottomInfoModal(
    iconRes = imageRes,
    title = title,
    description = subtitle,
    primaryButtonLabel = cta,
    onPrimaryClick = onCtaClicked,
    secondaryButtonLabel = secondaryAction,
    onSecondaryClick = onSecondaryActionClick,
)

/** Icon content above an instruction title and subtitle and one button (data fetch error). */
@Composable
fun BottomInfoModal(
    icon: @Composable () -> Unit,
    instructionTitle: TextSource,
    instructionSubtitle: TextSource,
    buttonText: TextSource,
    onButtonClick: () -> Unit,
) = BottomInfoModal(
    iconComposable = icon,
    title = instructionTitle,
    description = instructionSubtitle,
    primaryButtonLabel = buttonText,
    onPrimaryClick = onButtonClick,
)
