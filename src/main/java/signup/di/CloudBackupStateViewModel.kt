package signup.di

import app.cloudbackup.password.CloudBackupPasswordEvent
import app.cloudbackup.password.CloudBackupPasswordViewModel
import app.store.BaseViewStore
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

/**
 * Same as CloudBackupScreenViewModel, registered under the "perform-backup" qualifier.
 */
val CloudBackupStateViewModel: Definition<BaseViewStore<*, *>> = {
  BaseViewStore<CloudBackupPasswordEvent, CloudBackupPasswordViewModel>(
    store = get(),
    logger = get(),
    stateSelector = get(named("cloud-backup-state-selector")),
    default = get(named("cloud-backup-state-selector")),
  )
}
