package app.dorralor

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.grant2.CardShape

/** The plain standard grant card: [StandardDorraLor] on the standard card state. */
@Composable
fun StandardGrantChequeCard(
    modifier: Modifier = Modifier,
    state: StandardGrantChequeCardViewState,
    style: CardShape = CardShape.NORMAL,
) = StandardDorraLor(modifier, state, style)
