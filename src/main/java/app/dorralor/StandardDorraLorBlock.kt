/*
 * Captures the arguments of GrantChequeCard's MISSED call and replays it through
 * ObservableUtils.render when invoked.
 */
package app.dorralor

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.grant2.CardShape
import app.observable.ObservableUtils
import app.observable.render

class StandardDorraLorBlock(
    private val modifier: Modifier,
    private val grantIdText: String,
    private val style: CardShape,
    private val date: String,
) {

    @Composable
    operator fun invoke() {
        // render takes style before grantIdText, which is not the constructor's order.
        ObservableUtils.render(modifier, style, grantIdText, date)
    }

}
