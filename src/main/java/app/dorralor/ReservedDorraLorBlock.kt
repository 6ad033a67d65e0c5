package app.dorralor

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.grant2.CardShape
import app.ui.theme.ThemeHelper

/**
 * Captures the card arguments; invoking the instance draws ThemeHelper.DorraLor, which takes no
 * date or wallet address.
 */
class ReservedDorraLorBlock(
    private val modifier: Modifier,
    private val grantIdText: String,
    private val amount: String,
    private val style: CardShape,
) {

    @Composable
    operator fun invoke() {
        ThemeHelper.DorraLor(modifier, grantIdText, amount, style)
    }

}
