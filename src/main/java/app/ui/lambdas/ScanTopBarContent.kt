/*
 * Replays WalletScreens.showDetailList with the stored UI state and the transaction-type callback,
 * setting bit 0 of the stored change flags.
 */
package app.ui.lambdas

import app.menu2.TransactionType
import ui.viewstate.ScanUiState
import androidx.compose.runtime.Composer as UiComposer

internal class ScanTopBarContent(
    private val uiState: ScanUiState,
    private val onTransactionTypeSelected: (TransactionType) -> Unit,
    private val changedFlags: Int,
) : (UiComposer, Int) -> Unit {
    override fun invoke(composer: UiComposer, changed: Int) {
        WalletScreens.showDetailList(uiState, onTransactionTypeSelected, composer, changedFlags or 1)
    }
}
