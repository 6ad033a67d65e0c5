/*
 * Draws the missed-grant form of the cheque card by handing BaseGrantChequeCard a view state that
 * is built anew on each composition. Only the grant id text, the date text, the modifier and the
 * shape come from the caller. The title and label texts come from stringResource, so this must run
 * inside a composition. Every colour comes from ColorTokens.
 */
package app.observable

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
 * The missed grant card: the plain grey card with the grant id, the date it was due and the
 * disabled badge, without an amount or wallet address.
 */
@Composable
fun ObservableUtils.render(modifier: Modifier, style: CardShape, grantIdText: String, date: String) {
    // Border and background use the same token. The pay-to row keeps its label but has a null
    // value, and the amount is null. The card's sizes follow style.scale through
    // BaseGrantChequeCardSizes.scale.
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
                    inputText = date,
                ),
                payToGrantInput = GrantInputViewState(
                    labelColor = ColorTokens.cardContent,
                    labelText = stringResource(R.string.Grant_Card_PayTo_Label),
                    inputText = null,
                ),
            ),
            rightSectionViewState = RightSectionViewState(
                amount = null,
                badgeRes = R.drawable.ic_lanbetor_grant_badge_disabled,
            ),
        ),
        sizes = BaseGrantChequeCardSizes.scale(style.scale),
    )
}
