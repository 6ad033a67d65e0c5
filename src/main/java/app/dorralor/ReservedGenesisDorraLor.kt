/*
 * Builds the reserved genesis card. BaseGrantChequeCardViewState gets the genesis colours, title
 * and badge along with the state's four strings, and BaseGrantChequeCard draws it at a size scaled
 * from style.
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
 * Same layout as GenesisDorraLor but with the reserved texture. It is the only card here that
 * also sets backgroundTextureColor to tint that texture.
 */
@Composable
fun ReservedGenesisDorraLor(
    modifier: Modifier = Modifier,
    state: ReservedGrantChequeCardViewState,
    style: CardShape = CardShape.NORMAL,
) {
    // Apart from the texture drawable and its tint, every argument matches GenesisDorraLor, so an
    // edit to one layout usually needs repeating in the other. The state is a
    // ReservedGrantChequeCardViewState, which GrantChequeCard builds field by field for its
    // GENESIS_RESERVED branch.
    val cardState = BaseGrantChequeCardViewState(
        borderColor = ColorTokens.genesisBorderColor,
        backgroundColor = ColorTokens.genesisBackgroundColor,
        backgroundTextureResId = R.drawable.reserved_grant_texture_background,
        backgroundTextureColor = ColorTokens.reservedBackgroundTextureColor,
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
    // Only style.scale reaches the card; no other CardShape property is read here.
    BaseGrantChequeCard(modifier, cardState, BaseGrantChequeCardSizes.scale(style.scale))
}
