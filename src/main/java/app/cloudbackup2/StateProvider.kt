/*
 * Returns a CopyAddressClicked event that carries the wallet address string from the captured
 * settings state.
 */
package app.cloudbackup2

import app.settings2.SettingsEvent
import app.settings2.SettingsState

class StateProvider(
    val state: SettingsState
) : Function0<Any> {
    override fun invoke(): Any = SettingsEvent.CopyAddressClicked(state.userInfo.walletAddress.value.value)
}
