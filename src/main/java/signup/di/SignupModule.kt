package signup.di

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
  // The store's bloc runs the cloud backup reducers on AppState.cloudBackupState.
  single<app.bloc.Reducer<*>>(named<app.cloudbackup.password.CloudBackupState>()) { get<app.cloudbackup.password.CloudBackupEffectsReducer>() }
  single(definition = SupportTicketsSourceDefinition)
  single(definition = AccountSyncDefinition)
  single(definition = SignupActionsDefinition)
}
