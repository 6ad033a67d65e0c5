/*
 * A request to open the backup flow, carrying a skip flag, a flow type and a callback for the
 * flow's outcome events.
 */
package cloudbackup.flow

import app.store.middleware.StoreEffect

public class StartCloudBackupFlow(
    public val skipEnabled: Boolean,
    public val flowType: FlowType,
    public val callback: (ResetBackupEvent) -> StoreEffect,
) {
    /**
     * Defaults flowType to FlowType.SetBackup.
     */
    public constructor(
        skipEnabled: Boolean,
        callback: (ResetBackupEvent) -> StoreEffect,
    ) : this(
        skipEnabled = skipEnabled,
        flowType = FlowType.SetBackup,
        callback = callback,
    )

    // The callback is left out of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        other as StartCloudBackupFlow
        if (skipEnabled != other.skipEnabled) {
            return false
        }
        return flowType == other.flowType
    }

    /**
     * Uses only the two fields that equals compares, so requests that differ only in their
     * callbacks hash alike. With skipEnabled false, the hash is 31 * 1237 plus the flow type's
     * hash.
     */
    override fun hashCode(): Int = 31 * skipEnabled.hashCode() + flowType.hashCode()

    override fun toString(): String =
        "StartCloudBackupFlow(skipEnabled=$skipEnabled, flowType=$flowType, callback=$callback)"
}
