/*
 * Builds the cloud backup reducer; storage, event dispatch, authentication, image deletion and
 * strings all resolve from the container.
 */
package app.di.definitions2

import app.cloudbackup2.CloudBackupReducer
import org.koin.core.definition.Definition

val SyncServiceDefinition: Definition<CloudBackupReducer> = {
    CloudBackupReducer(
        settingsStore = get(),
        transientEventDispatcher = get(),
        requireAuthentication = get(),
        isDataCustodyEnabled = get(),
        deleteImages = get(),
        getString = get()
    )
}
