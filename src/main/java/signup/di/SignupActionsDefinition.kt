/*
 * Koin definition building CloudBackupSkipReducer, with its three dependencies resolved by type
 * from the container.
 */
package signup.di

import app.cloudbackup.password.CloudBackupSkipReducer
import org.koin.core.definition.Definition

internal val SignupActionsDefinition: Definition<CloudBackupSkipReducer> = {
  CloudBackupSkipReducer(
    myIdQuery = get(),
    setBackupStatusSkipped = get(),
    cacheCloudBackupStatus = get(),
  )
}
