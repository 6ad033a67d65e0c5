/*
 * Provides two StandardDorraLor overloads that both draw the standard-titled grant card through
 * BaseGrantChequeCard, and Kotlin picks one by the type of the state argument. The
 * ReservedGrantChequeCardViewState version, which GrantChequeCard calls for RESERVED, uses the
 * standard colours and badge with the reserved texture and a dotted border. The
 * StandardGrantChequeCardViewState version uses the standard texture, grant-prefixed colour tokens
 * and a shadow. Both map the same four strings into the left and right sections and scale sizes
 * from the CardShape.
 */
package app.dorralor

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.grant2.BaseGrantChequeCard
import app.grant2.BaseGrantChequeCardSizes
import app.grant2.BaseGrantChequeCardViewState
import app.grant2.CardShape
import app.grant2.GrantInputViewState
import app.grant2.LeftSectionViewState
import app.grant2.RightSectionViewState
import app.ui.compose2.ColorTokens
import com.lanbetor.R

/**
 * The third parameter is named style here and shape in the other overload, so callers that use
 * named arguments must use the name of the overload they mean.
 */
@Composable
fun StandardDorraLor(
    modifier: Modifier = Modifier,
    state: ReservedGrantChequeCardViewState,
    style: CardShape = CardShape.NORMAL,
) {
    // No backgroundTextureColor is passed, so the reserved texture is drawn without the tint that
    // ReservedGenesisDorraLor applies.
    val cardState = BaseGrantChequeCardViewState(
        borderColor = ColorTokens.standardBorderColor,
        backgroundColor = ColorTokens.standardBackgroundColor,
        backgroundTextureResId = R.drawable.reserved_grant_texture_background,
        shouldDisplayDottedBorder = true,
        leftSection = LeftSectionViewState(
            grantIdText = state.grantIdText,
            grantIdColor = ColorTokens.grantIdColor,
            title = stringResource(id = R.string.Grant_Card_Standard_Grant_Title),
            titleColor = ColorTokens.titleColor,
            dateInput = GrantInputViewState(
                labelColor = ColorTokens.labelColor,
                label = stringResource(id = R.string.Grant_Card_Date_Label),
                valueText = state.date
            ),
            payToInput = GrantInputViewState(
                labelColor = ColorTokens.labelColor,
                label = stringResource(id = R.string.Grant_Card_PayTo_Label),
                valueText = state.walletAddress
            )
        ),
        rightSection = RightSectionViewState(
            amount = state.amount,
            amountBackgroundDrawableId = R.drawable.ic_lanbetor_grant_badge,
        ),
    )
    // The modifier passes through untouched, and only style.scale affects sizing.
    BaseGrantChequeCard(modifier, cardState, BaseGrantChequeCardSizes.scale(style.scale))
}

/**
 * Only colors, title and badge differ from WelcomeDorraLor, so layout changes made here usually
 * need to be repeated there.
 */
@Composable
fun StandardDorraLor(
    modifier: Modifier = Modifier,
    state: StandardGrantChequeCardViewState,
    shape: CardShape = CardShape.NORMAL
) {
    // Uses a different set of argument names (backgroundTexture, showShadow, leftSectionViewState,
    // titleText, inputText, badgeRes). It turns on a shadow rather than setting the dotted-border
    // flag. The id, title and label colours come from the grant-prefixed tokens.
    val cardViewState =
        BaseGrantChequeCardViewState(
            borderColor = ColorTokens.grantStandardBorder,
            backgroundColor = ColorTokens.grantStandardBackground,
            backgroundTexture = R.drawable.standard_grant_texture_background,
            showShadow = true,
            leftSectionViewState =
                LeftSectionViewState(
                    grantIdText = state.grantIdText,
                    grantIdColor = ColorTokens.grantIdText,
                    titleText = stringResource(R.string.Grant_Card_Standard_Grant_Title),
                    titleColor = ColorTokens.grantTitleText,
                    dateGrantInput =
                        GrantInputViewState(
                            labelColor = ColorTokens.grantLabelText,
                            labelText = stringResource(R.string.Grant_Card_Date_Label),
                            inputText = state.date
                        ),
                    payToGrantInput =
                        GrantInputViewState(
                            labelColor = ColorTokens.grantLabelText,
                            labelText = stringResource(R.string.Grant_Card_PayTo_Label),
                            inputText = state.walletAddress
                        )
                ),
            rightSectionViewState =
                RightSectionViewState(
                    amount = state.amount,
                    badgeRes = R.drawable.ic_lanbetor_grant_badge
                )
        )

    // Only shape.scale reaches the sizes; the modifier and the built state go to
    // BaseGrantChequeCard as they are.
    BaseGrantChequeCard(
        modifier,
        cardViewState,
        BaseGrantChequeCardSizes.scale(shape.scale)
    )
}
