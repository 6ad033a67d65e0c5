/*
 * Replays WalletScreens.showCardItem for the crypto card, using the stored modifier, card state,
 * nullable amount and click callback.
 */
package app.ui.lambdas

import ui.viewstate.ScanErrorState
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer as UiComposer

internal class ScanCardContent(
    private val modifier: Modifier,
    private val errorState: ScanErrorState,
    private val amount: Double?,
    private val onClick: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (UiComposer, Int) -> Unit {
    /**
     * The incoming flags are ignored. Bit value 8 of defaultFlags makes the card use a plain
     * Modifier in place of the stored one.
     */
    override fun invoke(composer: UiComposer, changed: Int) {
        WalletScreens.showCardItem(
            modifier,
            errorState,
            amount,
            onClick,
            composer,
            changedFlags or 1,
            defaultFlags,
        )
    }
}
