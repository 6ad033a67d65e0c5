package app.grant2

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

/*
 * The cheque card states under the argument names the reserved and genesis cards build them by
 * (always by name, so the order here only keeps these apart from the constructors). Each builds
 * the same state as the constructor it stands for.
 */

/**
 * A card on [backgroundTextureResId], untinted. [shouldDisplayDottedBorder] is the frame the base
 * card draws around a real grant (its shadow); a placeholder card goes without.
 */
fun BaseGrantChequeCardViewState(
    borderColor: Color,
    backgroundColor: Color,
    shouldDisplayDottedBorder: Boolean,
    backgroundTextureResId: Int?,
    leftSection: LeftSectionViewState,
    rightSection: RightSectionViewState,
): BaseGrantChequeCardViewState =
    BaseGrantChequeCardViewState(
        borderColor = borderColor,
        backgroundColor = backgroundColor,
        backgroundTexture = backgroundTextureResId,
        showShadow = shouldDisplayDottedBorder,
        leftSectionViewState = leftSection,
        rightSectionViewState = rightSection,
    )

/** The left section with its [title] and the date and pay-to inputs. */
fun LeftSectionViewState(
    grantIdText: String,
    title: String,
    grantIdColor: Color,
    titleColor: Color,
    dateInput: GrantInputViewState,
    payToInput: GrantInputViewState,
): LeftSectionViewState =
    LeftSectionViewState(
        grantIdText = grantIdText,
        grantIdColor = grantIdColor,
        titleText = title,
        titleColor = titleColor,
        dateGrantInput = dateInput,
        payToGrantInput = payToInput,
    )

/** One labelled input: [label] over [valueText] (blank when null). */
fun GrantInputViewState(labelColor: Color, label: String, valueText: String?): GrantInputViewState =
    GrantInputViewState(labelText = label, labelColor = labelColor, inputText = valueText)

/** The amount on the badge drawn from [amountBackgroundDrawableId]. */
fun RightSectionViewState(@DrawableRes amountBackgroundDrawableId: Int, amount: String?): RightSectionViewState =
    RightSectionViewState(amount = amount, badgeRes = amountBackgroundDrawableId)
