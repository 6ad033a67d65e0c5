/*
 * Content slot for the app bar: it shows the close button with the flag state's current value as
 * the divider setting. A click on the button sends the view state's currentExpandedState to
 * onAmountKindSelected through SelectResultCallback.
 */
package app.ui.lambdas

import app.tokens.ui.AmountKind
import ui.viewstate.WalletTabViewState
import androidx.compose.foundation.layout.RowScope as AppBarScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer as UiComposer

internal class AppBarContent(
    private val onAmountKindSelected: (AmountKind) -> Unit,
    private val viewState: WalletTabViewState,
    private val flagState: MutableState<Boolean>
) : (AppBarScope, UiComposer, Int) -> Unit {
    override fun invoke(scope: AppBarScope, composer: UiComposer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // With defaults 0, bit 1 is clear, so showCloseButton keeps the supplied callback and
            // does not fall back to its default.
            WalletScreens.showCloseButton(
                0,
                0,
                composer,
                SelectResultCallback(onAmountKindSelected, viewState),
                flagState.value,
            )
        }
    }
}
