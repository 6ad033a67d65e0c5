/*
 * Builds the account reducer; all five collaborators, from identity lookup to cloud backup account
 * selection, resolve from the container.
 */
package app.di.definitions2

import app.cloudbackup2.AccountReducer
import org.koin.core.definition.Definition

val DataSourceServiceDefinition: Definition<AccountReducer> = {
    AccountReducer(
        myIdQuery = get(),
        queryCloudBackupStatus = get(),
        deleteCloudBackup = get(),
        loadActiveCloudBackupAccount = get(),
        openCloudBackupAccountSelection = get()
    )
}
