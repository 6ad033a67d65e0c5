/*
 * Koin definition for a BaseViewStore typed by the aliased CloudBackupState and AppState.
 * stateSelector and initState both resolve the cloud-backup-state-selector qualifier, so they come
 * from one definition.
 */
package signup.di

import app.cloudbackup.password.CloudBackupState as CloudBackupPasswordEvent
import app.state2.AppState as CloudBackupPasswordViewModel
import app.store.BaseViewStore
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

val CloudBackupScreenViewModel: Definition<BaseViewStore<*, *>> = {
  BaseViewStore<CloudBackupPasswordEvent, CloudBackupPasswordViewModel>(
    store = get(),
    logger = get(),
    stateSelector = get(named("cloud-backup-state-selector")),
    initState = get(named("cloud-backup-state-selector")),
  )
}
