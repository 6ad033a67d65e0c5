/*
 * Builds the same BaseViewStore as CloudBackupScreenViewModel, with identical lookups;
 * signupModule registers the two under separate qualifiers, setup-password and perform-backup.
 */
package signup.di

import app.cloudbackup.password.CloudBackupState as CloudBackupPasswordEvent
import app.state2.AppState as CloudBackupPasswordViewModel
import app.store.BaseViewStore
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

val CloudBackupStateViewModel: Definition<BaseViewStore<*, *>> = {
  BaseViewStore<CloudBackupPasswordEvent, CloudBackupPasswordViewModel>(
    store = get(),
    logger = get(),
    stateSelector = get(named("cloud-backup-state-selector")),
    initState = get(named("cloud-backup-state-selector")),
  )
}
