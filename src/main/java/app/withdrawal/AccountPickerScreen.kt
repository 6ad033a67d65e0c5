/*
 * Returns the fixed WalletEvent.Navigation.Ok each time it is invoked, holding no state.
 */
package app.withdrawal

import app.offramp.WalletEvent

internal object AccountPickerScreen : () -> WalletEvent {
    override fun invoke() = WalletEvent.Navigation.Ok
}
