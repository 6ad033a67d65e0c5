/*
 * Action slot for the app bar: it reads the flag state during composition and passes it with both
 * callbacks to WalletScreens.showActionButtons, or skips when the composer allows.
 */
package app.ui.lambdas

import androidx.compose.foundation.layout.RowScope as AppBarScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer as UiComposer

internal class AppBarActions(
    private val onPrimaryAction: () -> Unit,
    private val onSecondaryAction: () -> Unit,
    private val parentFlags: Int,
    private val flagState: MutableState<Boolean>
) : (AppBarScope, UiComposer, Int) -> Unit {
    override fun invoke(scope: AppBarScope, composer: UiComposer, changed: Int) {
        // When the masked change flags equal 16 and the composer may skip, the previous output is
        // kept and the buttons are not rebuilt.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Reading the MutableState inside composition makes this slot recompose when the flag
            // changes.
            val enabled = flagState.value
            // Moves the parent's change flags for both callbacks into their slots.
            WalletScreens.showActionButtons(
                ((parentFlags shr 15) and 0xe) or ((parentFlags shr 3) and 0x70),
                0,
                composer,
                onPrimaryAction,
                onSecondaryAction,
                enabled,
            )
        }
    }
}
