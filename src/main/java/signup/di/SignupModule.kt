package signup.di

import app.bloc.Reducer
import app.cloudbackup.password.CloudBackupEffectsReducer
import app.cloudbackup.password.CloudBackupState
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Koin module with the cloud backup password view stores and reducers.
 */
val signupModule = module {
  // factory builds a new view store per lookup; the qualifiers tell the two apart.
  factory(named("setup-password"), CloudBackupScreenViewModel)
  factory(named("perform-backup"), CloudBackupStateViewModel)
  // single keeps one instance, so the effects reducer shares these reducers.
  single(definition = SupportTicketsDefinition)
  // The store's bloc runs the effects reducer (with its children) on the cloud backup slice.
  single<Reducer<*>>(named<CloudBackupState>()) { get<CloudBackupEffectsReducer>() }
  single(definition = SupportTicketsSourceDefinition)
  single(definition = AccountSyncDefinition)
  single(definition = SignupActionsDefinition)
}
