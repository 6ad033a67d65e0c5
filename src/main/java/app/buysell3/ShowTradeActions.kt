/*
 * Ignores its FlowTypeHolder argument and combines two effects: a CloudBackupStateProvider built
 * with HomeRoute, and CloseAction.
 */
package app.buysell3

import effects.Effects
import app.store.middleware.StoreEffect
import cloudbackup.flow.CloudBackupFlowStarter
import cloudbackup.flow.CloudBackupStateProvider

internal object ShowTradeActions : (CloudBackupFlowStarter.FlowTypeHolder) -> StoreEffect by {
    Effects.all(
        Effects.just(
            CloudBackupStateProvider(HomeRoute)
        ),
        Effects.just(CloseAction),
    )
}
