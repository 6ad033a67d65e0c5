package app.dorralor

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.grant2.AlphaDorraLor
import app.grant2.BetaDorraLor
import app.grant2.CardShape
import app.observable.ObservableUtils
import app.ui.theme.ThemeHelper

/**
 * Chooses one card per InputStatus. Branches differ in which fields of state they pass on, and not
 * all of them pass the modifier.
 */
@Composable
fun GrantChequeCard(
    modifier: Modifier = Modifier,
    state: GrantChequeCardViewState,
    style: CardShape = CardShape.NORMAL
) {
    when (state.type) {
        InputStatus.STANDARD -> StandardGrantChequeCard(
            modifier,
            state.toCardState(),
            style
        )
        InputStatus.WELCOME -> WelcomeDorraLor(
            modifier,
            state.toCardState(),
            style
        )
        InputStatus.TIER_FIVE -> GenesisDorraLor(
            modifier,
            state.toCardState(),
            style
        )
        // Reserved branches copy the four text fields into ReservedGrantChequeCardViewState and
        // drop type, since the chosen composable already fixes the look.
        InputStatus.TIER_FIVE_RESERVED -> ReservedGenesisDorraLor(
            modifier,
            ReservedGrantChequeCardViewState(
                grantIdText = state.grantIdText,
                date = state.date,
                amount = state.amount,
                walletAddress = state.walletAddress,
            ),
            style
        )
        // STANDARD_RESERVED draws StandardDorraLor, which combines the standard colours and badge
        // with the reserved texture.
        InputStatus.STANDARD_RESERVED -> StandardDorraLor(
            modifier,
            ReservedGrantChequeCardViewState(
                grantIdText = state.grantIdText,
                date = state.date,
                amount = state.amount,
                walletAddress = state.walletAddress,
            ),
            style
        )
        // The theme card gets only the id and amount; the date and wallet address are not shown.
        InputStatus.THEME_GRANT -> ThemeHelper.DorraLor(
            modifier,
            style,
            state.grantIdText,
            state.amount,
        )
        // The observable card gets only the id and date; the amount and wallet address are not
        // shown.
        InputStatus.OBSERVABLE_GRANT -> ObservableUtils.render(
            modifier,
            style,
            state.grantIdText,
            state.date,
        )
        // Alpha and beta cards get no modifier and use style.alpha instead of style.scale.
        InputStatus.ALPHA_GRANT -> AlphaDorraLor(
            state.grantIdText,
            state.amount,
            style.alpha,
        )
        InputStatus.BETA_GRANT -> BetaDorraLor(
            state.grantIdText,
            state.amount,
            style.alpha,
        )
    }
}

/**
 * Drops type and keeps the text fields unchanged.
 */
fun GrantChequeCardViewState.toCardState(): StandardGrantChequeCardViewState = StandardGrantChequeCardViewState(
    grantIdText = grantIdText,
    date = date,
    amount = amount,
    walletAddress = walletAddress,
)
