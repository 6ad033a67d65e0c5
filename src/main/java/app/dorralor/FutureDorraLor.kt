/*
 * Renders a grant card that has no date yet by filling in the view state of the shared cheque
 * card, which does all the drawing and layout. This composable only picks colors, label strings,
 * the badge and the sizes. The sizes come from BaseGrantChequeCardSizes.scale with the shape's
 * scale, so any shape other than NORMAL resizes every part of the card together.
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
 * The card of a grant still to come (the ThemeHelper grab-bag's DorraLor): the standard card in
 * plain card colors, no texture and no shadow, with the date and pay-to inputs left blank and the
 * disabled badge.
 */
@Composable
fun FutureDorraLor(
    modifier: Modifier = Modifier,
    grantIdText: String,
    amount: String,
    shape: CardShape = CardShape.NORMAL
) {
    // The border and background share ColorTokens.cardBackground, so the border is drawn in the
    // background's own color. Both inputs get labels but null input text. The labels are read with
    // stringResource, so this call must stay inside composition.
    BaseGrantChequeCard(
        modifier = modifier,
        state = BaseGrantChequeCardViewState(
            borderColor = ColorTokens.cardBackground,
            backgroundColor = ColorTokens.cardBackground,
            backgroundTexture = null,
            showShadow = false,
            leftSectionViewState = LeftSectionViewState(
                grantIdText = grantIdText,
                grantIdColor = ColorTokens.cardContent,
                titleText = stringResource(R.string.Grant_Card_Standard_Grant_Title),
                titleColor = ColorTokens.cardContent,
                dateGrantInput = GrantInputViewState(
                    labelColor = ColorTokens.cardContent,
                    labelText = stringResource(R.string.Grant_Card_Date_Label),
                    inputText = null,
                ),
                payToGrantInput = GrantInputViewState(
                    labelColor = ColorTokens.cardContent,
                    labelText = stringResource(R.string.Grant_Card_PayTo_Label),
                    inputText = null
                )
            ),
            rightSectionViewState = RightSectionViewState(
                amount = amount,
                badgeRes = R.drawable.ic_lanbetor_grant_badge_disabled
            )
        ),
        sizes = BaseGrantChequeCardSizes.scale(shape.scale)
    )
}
