package app.accountsetup

import analytics3.Screen
import effects.action
import effects.sideEffects
import effects.suspendAction
import app.store.middleware.EffectScope
import migration.state.MigrationEvent
import migration.state.LorleLiaState
import app.profile.flow.FlowType
import app.profile.flow.StartUpdateProfileFlow
import app.text2.parseFloatOrZero
import kotlinx.coroutines.delay

object LorleLiaFlow {
    /**
     * Waits, then continues the migration (asking for a profile update first when the phone number
     * is not migrated yet), reports the legacy wallet amount and shows the completion screen.
     */
    operator fun invoke(owner: AccountSetupReducer, state: LorleLiaState): suspend EffectScope.() -> Any = {
        delay(5000L)
        val continueMigration = if (!unwrap(owner.isUserPhoneNumberMigrated())) {
            // Without a migrated phone number, migration continues only from the profile update
            // flow's completion callback.
            action {
                StartUpdateProfileFlow(
                    FlowType.DefaultFlow
                ) {
                    suspendAction(StateCollector(state, owner))
                }
            }
        } else {
            suspendAction(StateCollector(state, owner))
        }
        val user = unwrap(owner.meQuery())
        sideEffects(
            continueMigration,
            action {
                // The balance text from the me query is converted to a float before it is
                // reported.
                MigrationEvent.LegacyWalletAmountLoaded(user.webAppMigrationBalanceUsd.parseFloatOrZero())
            },
            action {
                // The completion screen is the last of the three effects passed to sideEffects.
                Screen.LorleLiaCompleted
            }
        )
    }

}
