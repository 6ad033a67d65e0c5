/*
 * Draws the genesis grant cheque card. It fills a BaseGrantChequeCardViewState with the genesis
 * border and background colours, the standard texture, a dotted border, and the genesis title and
 * badge. That state is then handed to BaseGrantChequeCard.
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
 * This is composable because stringResource reads the current resources. GrantChequeCard reaches
 * it from the GENESIS branch through toCardState.
 */
@Composable
fun GenesisDorraLor(
    modifier: Modifier = Modifier,
    state: StandardGrantChequeCardViewState,
    style: CardShape = CardShape.NORMAL,
) {
    // Only the id, date, wallet address and amount come from state; every colour, label and
    // drawable is fixed for the genesis type.
    val cardState = BaseGrantChequeCardViewState(
        borderColor = ColorTokens.genesisBorderColor,
        backgroundColor = ColorTokens.genesisBackgroundColor,
        backgroundTextureResId = R.drawable.standard_grant_texture_background,
        shouldDisplayDottedBorder = true,
        leftSection = LeftSectionViewState(
            grantIdText = state.grantIdText,
            grantIdColor = ColorTokens.grantIdColor,
            title = stringResource(id = R.string.Genesis_Card_Title),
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
            amountBackgroundDrawableId = R.drawable.ic_lanbetor_genesis_grant_badge,
        ),
    )
    // The modifier passes through unchanged, and style contributes only its scale, through
    // BaseGrantChequeCardSizes.scale.
    BaseGrantChequeCard(modifier, cardState, BaseGrantChequeCardSizes.scale(style.scale))
}
