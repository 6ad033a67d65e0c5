/*
 * Failures from loading app update info, as AppError subtypes.
 */
package com.lanbetor.domain.common.error

import app.domain.version.VersionInfo as UpdateInfo
import com.lanbetor.domain.model.appMetadata.AppMetadata

sealed class GateKeeperError : AppError() {
    object FailedLoadingAppUpdateInfo : GateKeeperError()
    /**
     * UpdateInfo is an import alias for VersionInfo; both fields may be null.
     */
    data class ForcingAppUpdateWithoutNeverVersion(
        val appMetadata: AppMetadata?,
        val updateInfo: UpdateInfo?
    ) : GateKeeperError()
}
