/*
 * Defines how the backup set-up flow is started and supplies the default implementation. That
 * implementation wraps the work in a launched StoreEffect, which runs startCloudBackupCoroutine
 * with the implementation itself and the caller's callback.
 */
package cloudbackup.flow

import app.cloudbackup.CloudBackupSkippedUseCase
import app.identity.query.GetLoggedInUsername
import effects.Effects
import app.store.middleware.StoreEffect

/**
 * Starts the cloud backup set-up flow unless the user's backup is already verified.
 */
public interface CloudBackupFlowStarter {
    /**
     * A marker that holds no data and has one shared instance, passed to every completion
     * callback.
     */
    public class FlowTypeHolder private constructor() {
        public companion object {
            public val instance: FlowTypeHolder = FlowTypeHolder()
        }
    }

    public fun startBackupFlow(actionOnBackupDone: (FlowTypeHolder) -> StoreEffect): StoreEffect

    public class CloudBackupFlowStarterImpl(
        public val myIdQuery: GetLoggedInUsername,
        public val queryCloudBackupStatus: CloudBackupSkippedUseCase,
    ) : CloudBackupFlowStarter {
        override fun startBackupFlow(actionOnBackupDone: (FlowTypeHolder) -> StoreEffect): StoreEffect =
            Effects.launch {
                startCloudBackupCoroutine(this@CloudBackupFlowStarterImpl, actionOnBackupDone)
            }
    }
}
