/*
 * Koin definition building CloudBackupReducer, resolving each of its five dependencies by type
 * from the container.
 */
package signup.di

import app.cloudbackup.password.CloudBackupReducer
import org.koin.core.definition.Definition

internal val AccountSyncDefinition: Definition<CloudBackupReducer> = {
  CloudBackupReducer(
    backupWallet = get(),
    hasActiveCloudBackupAccount = get(),
    openCloudBackupAccountSelection = get(),
    cacheCloudBackupStatus = get(),
    getString = get(),
  )
}
