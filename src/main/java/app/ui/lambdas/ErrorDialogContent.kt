/*
 * Captures every argument of the native coin card, plus its own change and default flags, so the
 * card can be replayed through WalletScreens.showLanbetorCard with whatever composer is supplied
 * later.
 */
package app.ui.lambdas

import ui.viewstate.ScanErrorState
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer as UiComposer

/**
 * Holds everything showLanbetorCard needs so the call can run later inside another composable.
 */
internal class ErrorDialogContent(
    private val errorState: ScanErrorState,
    private val primaryText: String,
    private val secondaryText: String,
    private val modifier: Modifier,
    private val onPrimaryAction: () -> Unit,
    private val onSecondaryAction: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (UiComposer, Int) -> Unit {
    /**
     * The incoming changed value is ignored. The stored flags are used with bit 0 set, which
     * Compose reads as a forced recomposition. The 0x20 bit of defaultFlags decides whether the
     * stored modifier is used.
     */
    override fun invoke(composer: UiComposer, changed: Int) {
        WalletScreens.showLanbetorCard(
            errorState,
            primaryText,
            secondaryText,
            modifier,
            onPrimaryAction,
            onSecondaryAction,
            composer,
            changedFlags or 1,
            defaultFlags,
        )
    }
}
