/*
 * Decides which gatekeeper screens the app needs by combining connectivity, legal consent,
 * store-service availability, backend maintenance, a minimum-version comparison and two
 * configuration flags into one GateKeeperStatus. execute returns Blocked at once when offline;
 * otherwise it queries each source in turn, and a failed legal or store-service result becomes
 * null instead of stopping the run. The version check runs in its own nested effect, so a failed
 * update lookup is caught there and becomes a required update. Everything gathered is then packed
 * into GateKeeperRequired.
 */
package app.update

import app.domain.version.AppVersionProvider
import app.functional.effect.effect
import app.flags.FeatureFlag.DisableAppFlag
import app.config.GetUserConfigurationValue
import app.flags.FeatureFlag.MaintenanceGatekeeperFlag
import app.functional.Either
import app.gatekeeper.GateKeeperStatus
import app.gatekeeper.LegalConsentStatus
import app.gatekeeper.MaintenanceStatus
import app.gatekeeper.StoreServicesAvailability
import app.gatekeeper.UpdateStatus
import app.legal.usecase.LegalStatusUseCase
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging2.Logger2
import app.network.NetworkStatusSource
import app.usecase.UseCase2
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.appMetadata.AppMetadata

interface AppStatusQuery : UseCase2<GateKeeperStatus> {
    
    class AppStatusQueryImpl(
        val legalStatusUseCase: LegalStatusUseCase,
        val storeServicesQuery: StoreServicesQuery,
        val appVersionProvider: AppVersionProvider,
        val appUpdateQuery: AppUpdateQuery,
        val networkStatusSource: NetworkStatusSource,
        val getUserConfigurationValue: GetUserConfigurationValue,
        val appMetadataGetter: () -> AppMetadata,
        val logger: Logger2
    ) : AppStatusQuery {
        override suspend fun execute(): Either<AppError, GateKeeperStatus> =
            effect<AppError, GateKeeperStatus> {
                // Checked first so that no other query or metadata read happens while offline.
                if (!networkStatusSource.isConnected()) {
                    logger.logDebug(LogFormatter.format(LogTag.GatekeepersTag, "No connectivity"))
                    return@effect GateKeeperStatus.Blocked
                }
    
                // A failed legal query becomes null, which later means no consent screen is shown.
                val legalConsent = when (val result = legalStatusUseCase.execute()) {
                    is Either.Right -> result.value
                    is Either.Left -> null
                }
    
                // A failed store query becomes null; the normal update path then reports UpToDate,
                // while the fallback below treats the store services as unavailable.
                val storeServices = when (val result = storeServicesQuery.execute()) {
                    is Either.Right -> result.value
                    is Either.Left -> null
                }
    
                val version = appVersionProvider.get()
    
                val metadata = appMetadataGetter()
    
                // Any non-empty maintenance message both marks the backend as under maintenance
                // and is the text carried with that status.
                val maintenanceStatus =
                    if (metadata.maintenanceMessage.isEmpty()) MaintenanceStatus.Operational else {
                        logger.logDebug(LogFormatter.format(LogTag.GatekeepersTag, "Backend under maintenance"))
                        MaintenanceStatus.UnderMaintenance(metadata.maintenanceMessage)
                    }
    
                val updateMetadata = appMetadataGetter()
    
                val updateResult = effect {
                    // Compares the first four version components; missing components count as zero
                    var isUpdateRequired = false
                    for (index in 0 until 4) {
                        val required = updateMetadata.minRequiredVersion.versions.getOrNull(index) ?: 0
                        val current = version.versions.getOrNull(index) ?: 0
                        if (required > current) {
                            isUpdateRequired = true
                            break
                        }
                        // Once the current version is ahead at a more significant component, later
                        // components cannot make the update required.
                        if (required < current) break
                    }
    
                    if (isUpdateRequired && storeServices != null) {
                        logger.logDebug(LogFormatter.format(LogTag.GatekeepersTag, "Update required, hasStoreServicesAvailable: ${storeServices.available}"))
    
                        // A Left here ends the nested effect early and reaches the fold's error
                        // branch.
                        val updateInfo = appUpdateQuery.execute().bind()
                        // shouldUpdate only affects logging; the update stays required.
                        if (!updateInfo.shouldUpdate) {
                            logger.logVerbose(LogFormatter.format(LogTag.GatekeepersTag, "Forcing update without newer version"))
                        }
    
                        UpdateStatus.UpdateRequired(
                            appMetadata = updateMetadata,
                            storeServicesAvailable = storeServices,
                        )
                    } else UpdateStatus.UpToDate
                }.fold({ error: AppError -> Either.Left(error) }, { status: UpdateStatus -> Either.Right(status) })
    
                // A failed version fetch forces the update screen, with fresh metadata and store
                // services marked unavailable when their state is unknown.
                val updateStatus = when (updateResult) {
                    is Either.Right -> updateResult.value
                    is Either.Left -> UpdateStatus.UpdateRequired(
                        appMetadata = appMetadataGetter(),
                        storeServicesAvailable = storeServices ?: StoreServicesAvailability(false),
                    )
                }
    
                val legalConsentStatus = if (legalConsent != null) {
                    logger.logDebug(LogFormatter.format(LogTag.GatekeepersTag, "Legal consent required"))
                    LegalConsentStatus.ConsentRequired(legalConsent)
                } else LegalConsentStatus.NotRequired
    
                // appAvailableForLocation is the inverse of DisableAppFlag, while isHighDemand
                // takes MaintenanceGatekeeperFlag as it is.
                GateKeeperStatus.GateKeeperRequired(
                    maintenanceStatus = maintenanceStatus,
                    updateStatus = updateStatus,
                    legalConsentStatus = legalConsentStatus,
                    appAvailableForLocation = !getUserConfigurationValue(DisableAppFlag),
                    isHighDemand = getUserConfigurationValue(MaintenanceGatekeeperFlag)
                )
            }.toEither()
    }
}
