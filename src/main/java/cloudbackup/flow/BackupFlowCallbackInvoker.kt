/*
 * Adapts a callback that takes FlowTypeHolder into a no-argument function by always passing the
 * shared instance.
 */
package cloudbackup.flow

import app.store.middleware.StoreEffect
import cloudbackup.flow.CloudBackupFlowStarter.FlowTypeHolder

public class BackupFlowCallbackInvoker(
    private val callback: (FlowTypeHolder) -> StoreEffect,
) : () -> StoreEffect {
    override fun invoke(): StoreEffect = callback.invoke(FlowTypeHolder.instance)
}
