/*
 * Registers, in one Koin module, a view-store factory for each onboarding screen and the
 * singletons behind them. Each factory is keyed by a named qualifier and builds a store from the
 * shared store, a Logger2 and functions that map AppState to that screen's state; most of those
 * functions go through the definition registered as "app-access-state-selector". The Reducer bound
 * to the AppAccessState qualifier hands back the SessionReducer singleton, which is built from
 * SignupReducer, RestoreFlowRouter and OnboardingViewModel, each built in turn from further
 * singletons here. Koin resolves definitions lazily, so their order in the block does not matter.
 * However, every get() needs exactly one matching definition at resolution time, or Koin throws.
 */
package app.di21

import accountrecovery.AppAccessState
import accounts.AccountPreviewSource
import accounts.AccountPreviewsRepository
import accounts.FetchAccounts
import accounts.WalletSignIn
import org.koin.dsl.module
import app.accountrecovery.AccountRecoveryEffects
import app.accountrecovery.AccountTypePickerBloc
import app.accountrecovery.CloudBackupMiddleware
import app.accountrecovery.CloudBackupRecoveryReducer
import app.accountrecovery.RecoveryReducer
import app.accountrecovery.RestoreFlowRouter
import app.auth.flow.OnboardingViewModel
import app.auth.flow.SessionReducer
import app.bloc.Reducer
import app.cloudbackup.GetCloudBackupStatus
import app.cloudbackup.InvalidateCloudBackupCache
import app.cloudbackup.RecoverCloudBackupUseCase
import app.config.SupportCategoriesSource
import app.config.SupportTagsSource
import app.feed.ActionReducer
import app.legal.usecase.LegalPolicySource
import app.login.WalletAccessCheck
import app.logging2.Logger2
import app.scan.ResultListener
import app.signin.SignUpUseCase
import app.signup2.SignUpReducer
import app.signup2.SignupReducer
import app.store.BaseViewStore
import app.store.LegacyViewStore
import app.state2.AppState
import com.lanbetor.common.util.Strings
import org.koin.core.module.Module
import strings.StringsHolder
import strings.StringsWrapper
import user.lorlelia.IsLorleLiaPending
import support.AccountRepository
import org.koin.core.qualifier.named
import org.koin.androidx.viewmodel.dsl.viewModel
import app.di.callforms.QualifierFactory

/*
 * Dependency definitions for the onboarding screens: one view store per
 * named screen, followed by the singletons they rely on.
 */
public object OnboardingModules {
  
  /**
   * The module is built when this object is first touched, but none of its lambdas run until Koin
   * resolves the matching key.
   */
  public val onboardingModule: Module =
      module {
    
        // Each screen's store selects the part of the access state its screen reads: the welcome
        // state, the cloud backup restore state, (account picker) the account picker state paired
        // with the cloud account, or (account type picker, cloud account) all of it.
        viewModel(QualifierFactory.named("onboarding/welcome")) {
          // Both functions receive the definition scope rather than a resolved selector, so they
          // look the selector up again on every call. Both return the same welcomeState, so the
          // initial state and later selections always agree.
          BaseViewStore(
              store = this.get(),
              logger = this.get<Logger2>(),
              initState = AccessStateSelector(this),
              stateSelector = AccessStateReader(this),
          )
        }
    
        // As on the welcome screen, both functions receive the scope itself, not a selector
        // captured at creation.
        viewModel(QualifierFactory.named("onboarding/enter-cloud-backup-password")) {
          BaseViewStore(
              store = this.get(),
              logger = this.get<Logger2>(),
              initState = AccessStateSelectorA(this),
              stateSelector = AccessStateSelectorB(this),
          )
        }
    
        viewModel(QualifierFactory.named("onboarding/account-type-picker")) {
          // Unlike the welcome screen, the selector is resolved once, when this store is created,
          // and both mappers hold that same instance.
          val selector: (AppState) -> AppAccessState = this.get(QualifierFactory.named("app-access-state-selector"))
          BaseViewStore(
              store = this.get(),
              logger = this.get<Logger2>(),
              initState = AccessStateMapperA(selector),
              stateSelector = AccessStateMapperB(selector),
          )
        }
    
        viewModel(QualifierFactory.named("onboarding/connect-cloud-account")) {
          val selector: (AppState) -> AppAccessState = this.get(QualifierFactory.named("app-access-state-selector"))
          BaseViewStore(
              store = this.get(),
              logger = this.get<Logger2>(),
              initState = AccessStateMapperC(selector),
              stateSelector = AccessStateMapperD(selector),
          )
        }
    
        viewModel(QualifierFactory.named("onboarding/account-picker")) {
          val selector: (AppState) -> AppAccessState = this.get(QualifierFactory.named("app-access-state-selector"))
          BaseViewStore(
              store = this.get(),
              logger = this.get<Logger2>(),
              initState = AccessStatePairMapperA(selector),
              stateSelector = AccessStatePairMapperB(selector),
          )
        }
    
        // This store gets only the store and logger, passed by position, with no state mapping,
        // and is typed on the whole AppState.
        viewModel(QualifierFactory.named("verification-picker")) {
          LegacyViewStore<AppState>(
              this.get(),
              this.get<Logger2>(),
          )
        }
    
        viewModel(QualifierFactory.named("onboarding/enter-otp")) {
          val selector: (AppState) -> AppAccessState = this.get(
              QualifierFactory.named("app-access-state-selector"),
          )
          // The explicit type arguments fix the screen state as AppAccessState. Both lambdas
          // return the full access state unchanged, so the screen sees all of it.
          BaseViewStore<AppAccessState, AppState>(
              store = this.get(),
              logger = this.get<Logger2>(),
              initState = { appState -> selector(appState) },
              stateSelector = { appState -> selector(appState) },
          )
        }
        // The store's bloc runs the access flow's reducer on the app-access slice.
        single<Reducer<*>>(named<AppAccessState>()) { get<SessionReducer>() }
        // Because this is a singleton, the Reducer bound under the AppAccessState qualifier and a
        // direct get<SessionReducer>() yield the same instance. Its three children are also
        // singletons, shared with anyone else who resolves them.
        single {
          SessionReducer(
            analyticsService = get<ResultListener>(),
            supportService = get<AccountRepository>(),
            children = listOf(
             get<SignupReducer>(),
             get<RestoreFlowRouter>(),
             get<OnboardingViewModel>()
             )
            )
          }
        single {
          // Note the two similar names: SignupReducer is built here and takes the separate
          // SignUpReducer as createAccountBloc.
          SignupReducer(
            querySignupContracts = get<LegalPolicySource>(),
            createAccountBloc = get<SignUpReducer>(),
            getSupportTicketList = get<SupportCategoriesSource>(),
            getUnreadSupportTicketIds = get<SupportTagsSource>(),
            logger = get<Logger2>()
            )
         }
        single {
          SignUpReducer(
             signup = get<SignUpUseCase>(),
             logger = get<Logger2>()
           )
        }
        single {
            // The arguments are positional, so their order must match the constructor's parameter
            // order. Each get type is given explicitly.
            RestoreFlowRouter(
             get<AccountTypePickerBloc>(),
             get<AccountRecoveryEffects>(),
             get<RecoveryReducer>(),
             get<CloudBackupMiddleware>(),
             get<CloudBackupRecoveryReducer>(),
             get<ActionReducer>())
        }
        single {
            // This bloc and AccountRecoveryEffects both resolve GetCloudBackupStatus and
            // InvalidateCloudBackupCache from Koin, so they receive whatever single or factory
            // definitions those types have.
            AccountTypePickerBloc(
              isLegacyMigrationAvailable = get<IsLorleLiaPending>(),
              loadActiveCloudBackupAccount = get<GetCloudBackupStatus>(),
              openCloudBackupAccountSelection = get<InvalidateCloudBackupCache>(),
              getAccountPreviews = get<AccountPreviewsRepository>(),
              getAccountFromPreview = get<AccountPreviewSource>(),
              getString = get<Strings>(),
              logger = get<Logger2>(),
              isUserLoggedIn = get<WalletAccessCheck>()
              )
            }
        single {
            AccountRecoveryEffects(
              loadAccountsToRecover = get<FetchAccounts>(),
              recoverLocalAccount = get<WalletSignIn>(),
              openCloudBackupAccountSelection = get<InvalidateCloudBackupCache>(),
              loadActiveCloudBackupAccount = get<GetCloudBackupStatus>()
              )
            }
        single {
            RecoveryReducer(
              recoverAccountBackupFromCloud = get<RecoverCloudBackupUseCase>()
            )
           }
        single {
            // Each bare get() takes its type from the matching constructor parameter. Changing a
            // parameter type therefore changes what is resolved here without any edit to this
            // file, and a type with no definition fails only when this singleton is first built.
            CloudBackupMiddleware(
              get(), get(), get(), get(), get(), get()
            )
           }
        single {
            CloudBackupRecoveryReducer(
              get(), get(), get(), get()
            )
            }
        single {
            // All eleven dependencies are inferred by position from the constructor, with the same
            // risk as above if its parameters change.
            OnboardingViewModel(
          get(), get(), get(), get(), get(), get(),
          get(), get(), get(), get(), get(),
            )
        }
        single {
            // supportUtil is resolved from the parameter's declared type.
            ActionReducer(
              supportUtil = get()
            )
        }
        single {
            // The single argument is inferred from the constructor, as is StringsWrapper's below.
            StringsHolder(
              get()
            )
        }
        
        single {
            StringsWrapper(
                get()
            )
        }
  }
  
}
