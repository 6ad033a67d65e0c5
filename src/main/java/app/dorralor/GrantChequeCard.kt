package app.dorralor

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.grant2.AlphaDorraLor
import app.grant2.BetaDorraLor
import app.grant2.CardShape
import app.observable.ObservableUtils
import app.observable.render

/**
 * Chooses one card per GrantChequeCardType. Branches differ in which fields of state they pass on, and not
 * all of them pass the modifier.
 */
@Composable
fun GrantChequeCard(
    modifier: Modifier = Modifier,
    state: GrantChequeCardViewState,
    style: CardShape = CardShape.NORMAL
) {
    when (state.type) {
        GrantChequeCardType.STANDARD -> StandardGrantChequeCard(
            modifier,
            state.toCardState(),
            style
        )
        GrantChequeCardType.WELCOME -> WelcomeDorraLor(
            modifier,
            state.toCardState(),
            style
        )
        GrantChequeCardType.GENESIS -> GenesisDorraLor(
            modifier,
            state.toCardState(),
            style
        )
        // Reserved branches copy the four text fields into ReservedGrantChequeCardViewState and
        // drop type, since the chosen composable already fixes the look.
        GrantChequeCardType.GENESIS_RESERVED -> ReservedGenesisDorraLor(
            modifier,
            ReservedGrantChequeCardViewState(
                grantIdText = state.grantIdText,
                date = state.date,
                amount = state.amount,
                walletAddress = state.walletAddress,
            ),
            style
        )
        // RESERVED draws StandardDorraLor, which combines the standard colours and badge
        // with the reserved texture.
        GrantChequeCardType.RESERVED -> StandardDorraLor(
            modifier,
            ReservedGrantChequeCardViewState(
                grantIdText = state.grantIdText,
                date = state.date,
                amount = state.amount,
                walletAddress = state.walletAddress,
            ),
            style
        )
        // The future card gets only the id and amount; the date and wallet address are not shown.
        GrantChequeCardType.FUTURE -> FutureDorraLor(
            modifier,
            state.grantIdText,
            state.amount,
            style,
        )
        // The missed card gets only the id and date; the amount and wallet address are not
        // shown.
        GrantChequeCardType.MISSED -> ObservableUtils.render(
            modifier,
            style,
            state.grantIdText,
            state.date,
        )
        // Alpha and beta cards get no modifier and use style.alpha instead of style.scale.
        GrantChequeCardType.ALPHA -> AlphaDorraLor(
            state.grantIdText,
            state.amount,
            style.alpha,
        )
        GrantChequeCardType.BETA -> BetaDorraLor(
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
