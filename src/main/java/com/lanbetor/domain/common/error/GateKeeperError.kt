package com.lanbetor.domain.common.error

sealed class GateKeeperError : AppError() {
    object FailedLoadingAppUpdateInfo : GateKeeperError()
    /**
     * Both fields may be null; handlers must not assume either was loaded.
     */
    data class ForcingAppUpdateWithoutNeverVersion(
        val appMetadata: AppMetadata?,
        val updateInfo: UpdateInfo?
    ) : GateKeeperError()
}
