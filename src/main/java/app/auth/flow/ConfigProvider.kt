/*
 * Shared factory always yielding the Idle recovery action, which RouterFactory emits for the
 * Default target.
 */
package app.auth.flow

import accountrecovery.RecoveryAction

class ConfigProvider : () -> RecoveryAction {

    override fun invoke(): RecoveryAction = RecoveryAction.Idle

    companion object {
        val instance = ConfigProvider()
    }


}
