/*
 * Builds the welcome grant cheque card. It maps the four texts of
 * StandardGrantChequeCardViewState, plus fixed colour tokens, string resources, a texture and a
 * badge, into a BaseGrantChequeCardViewState. It then passes that state to BaseGrantChequeCard
 * with sizes scaled by the chosen CardShape.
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
 * The caller supplies only the per-grant texts and a shape, which defaults to CardShape.NORMAL;
 * every other visual choice on the card is fixed here.
 */
@Composable
fun WelcomeDorraLor(
    modifier: Modifier = Modifier,
    state: StandardGrantChequeCardViewState,
    shape: CardShape = CardShape.NORMAL
) {
    // stringResource is itself composable, so this state must be built inside the composable body
    // and is rebuilt on each recomposition. The date and wallet address fill the two labelled
    // inputs on the left, and the amount goes to the right section beside the badge.
    val cardViewState =
        BaseGrantChequeCardViewState(
            borderColor = ColorTokens.grantWelcomeBorder,
            backgroundColor = ColorTokens.grantWelcomeBackground,
            backgroundTexture = R.drawable.standard_grant_texture_background,
            showShadow = true,
            leftSectionViewState =
                LeftSectionViewState(
                    grantIdText = state.grantIdText,
                    grantIdColor = ColorTokens.grantIdText,
                    titleText = stringResource(R.string.Grant_Card_Welcome_Grant_Title),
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
                    badgeRes = R.drawable.ic_lanbetor_welcome_grant_badge
                )
        )

    // Only the shape's scale factor reaches the card, converted into concrete sizes by
    // BaseGrantChequeCardSizes.scale.
    BaseGrantChequeCard(
        modifier,
        cardViewState,
        BaseGrantChequeCardSizes.scale(shape.scale)
    )
}
