package signup.di

import app.cloudbackup.password.CloudBackupEffectsReducer
import app.cloudbackup.password.CloudBackupReducer
import app.cloudbackup.password.CloudBackupSkipReducer
import app.cloudbackup.password.ValidatePasswordReducer
import app.bloc.combineBlocs
import org.koin.core.definition.Definition

/**
 * Combines three reducers in this list order (each sees only the actions its reduce declares);
 * each must have its own Koin definition.
 */
internal val SupportTicketsDefinition: Definition<CloudBackupEffectsReducer> = {
  CloudBackupEffectsReducer(
    myIdQuery = get(),
    queryCloudBackupStatus = get(),
    children = listOf(combineBlocs(
      get<ValidatePasswordReducer>(),
      get<CloudBackupReducer>(),
      get<CloudBackupSkipReducer>(),
    )),
  )
}
