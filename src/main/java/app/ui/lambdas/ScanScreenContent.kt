/*
 * Stores every argument of WalletScreens.showWalletLayout, including the five callbacks and the
 * shared scroll state. It then calls showWalletLayout again with the composer it is given, so the
 * scrolling wallet body can be rebuilt later.
 */
package app.ui.lambdas

import app.menu2.TransactionType
import app.tokens.ui.AmountKind
import ui.viewstate.WalletTabViewState
import androidx.compose.foundation.ScrollState
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer as UiComposer

internal class ScanScreenContent(
    private val viewState: WalletTabViewState,
    private val onAmountKindSelected: (AmountKind) -> Unit,
    private val onPrimaryAction: () -> Unit,
    private val onSecondaryAction: () -> Unit,
    private val onTransactionTypeSelected: (TransactionType) -> Unit,
    private val onTertiaryAction: () -> Unit,
    private val scrollState: ScrollState,
    private val modifier: Modifier,
    private val changedFlags: Int,
) : (UiComposer, Int) -> Unit {
    /**
     * No defaults mask exists here, so every stored argument is used as given. Only the stored
     * change flags, with bit 0 set, are forwarded, and the incoming changed value is dropped.
     */
    override fun invoke(composer: UiComposer, changed: Int) {
        WalletScreens.showWalletLayout(
            viewState,
            onAmountKindSelected,
            onPrimaryAction,
            onSecondaryAction,
            onTransactionTypeSelected,
            onTertiaryAction,
            scrollState,
            modifier,
            composer,
            changedFlags or 1,
        )
    }
}
