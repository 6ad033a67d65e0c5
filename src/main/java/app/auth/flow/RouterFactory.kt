/*
 * Builds the default profile update flow request that SessionReducer emits for a simple profile
 * update, with a callback that picks the next effect from the chosen target.
 */
package app.auth.flow

import app.profile.flow.FlowType
import app.profile.flow.ProfileUpdateTarget
import app.profile.flow.StartUpdateProfileFlow
import effects.effect

class RouterFactory : () -> StartUpdateProfileFlow {

    override fun invoke(): StartUpdateProfileFlow = StartUpdateProfileFlow(
        flowType = FlowType.DefaultFlow,
        callback = {
            when (it) {
                // Only the Default target yields the Idle recovery action; every other target
                // yields CloudBackupRepository.
                ProfileUpdateTarget.Default -> effect(ConfigProvider.instance)
                else -> effect(SettingsProvider.instance)
            }
        }
    )

    companion object {
        val instance = RouterFactory()
    }


}
