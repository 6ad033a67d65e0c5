/*
 * Reports whether a Play in-app update is available, as a VersionInfo inside an Either. fetch
 * suspends in awaitAppUpdateInfo until a listener on the appUpdateInfo task resumes it. An
 * InstallException is turned into a no-update result, and every Left from the effect becomes
 * GateKeeperError.FailedLoadingAppUpdateInfo, which discards the original error.
 */
package app.update3

import app.domain.version.VersionFetcher
import app.domain.version.VersionInfo
import app.functional.Either
import app.functional.effect.effect
import app.logging2.LogTag
import app.logging2.Logger2
import com.google.android.play.core.appupdate.AppUpdateManager as AuthTokenStore
import com.google.android.play.core.install.InstallException
import com.google.android.play.core.install.model.UpdateAvailability
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.common.error.GateKeeperError
import app.logging2.LogFormatter
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AppUpdateInfoFetcher(
    private val appUpdateManager: AuthTokenStore,
    private val logger: Logger2
) : VersionFetcher {
    override suspend fun fetch(): Either<AppError, VersionInfo> =
        effect<AppError, VersionInfo> {
            try {
                awaitAppUpdateInfo()
            } catch (exception: InstallException) {
                logger.logDebug(
                    LogFormatter.format(
                        LogTag.GatekeepersTag,
                        "Fetching app update info failed with InstallException ${exception.errorCode}"
                    )
                )
                // For example, an InstallException with any error code yields shouldUpdate = false
                // and availableVersionCode = 0 as a success, so callers see no update rather than
                // a failure.
                VersionInfo(
                    shouldUpdate = false,
                    availableVersionCode = 0
                )
            }
        }.toEither().mapLeft { GateKeeperError.FailedLoadingAppUpdateInfo }

    private suspend fun awaitAppUpdateInfo(): VersionInfo = suspendCoroutine { continuation ->
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // shouldUpdate is true only for UPDATE_AVAILABLE, and any other availability value gives
        // false while still carrying the reported version code.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            continuation.resume(
                VersionInfo(
                    shouldUpdate = appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE,
                    availableVersionCode = appUpdateInfo.availableVersionCode()
                )
            )
        }

        // The failure listener resumes with the exception, which lets the InstallException catch
        // in fetch intercept it.
        appUpdateInfoTask.addOnFailureListener(
            AppUpdateFailureListener(continuation)
        )
    }
}
