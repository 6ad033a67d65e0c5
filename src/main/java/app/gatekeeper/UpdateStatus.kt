package app.gatekeeper

import com.lanbetor.domain.model.appMetadata.AppMetadata

/**
 * Only UpdateRequired carries metadata and store availability; UpToDate carries nothing.
 */
sealed class UpdateStatus {

    object UpToDate: UpdateStatus()

    // storeServicesAvailable is a value class wrapping a Boolean
    data class UpdateRequired(
        val appMetadata: AppMetadata,
        val storeServicesAvailable: StoreServicesAvailability
    ): UpdateStatus()

}
