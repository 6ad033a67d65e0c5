package app.di.definitions2

import app.cloudbackup2.AccountReducer

/**
 * All five account collaborators are resolved by type from the container.
 */
val DataSourceServiceDefinition: ServiceDefinition<AccountReducer> = {
    AccountReducer(
        getLoggedInUsername = get(),
        cloudBackupSkippedUseCase = get(),
        getCloudBackupStatus = get(),
        cloudBackupDeleter = get(),
        invalidateCloudBackupCache = get()
    )
}
