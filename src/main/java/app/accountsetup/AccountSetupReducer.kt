package app.accountsetup

import analytics3.Screen
import support.AccountRepository
import app.bloc.ReducerOf as Reducer
import app.cloudbackup.BackupCompletenessCheck
import app.identity.query.GetLocalUser
import app.identity.query.PublicKeyIdQuery
import app.legal.usecase.LegalRejectSource
import app.logging2.Logger2
import app.messaging.registration.DeviceTokenRegistration
import app.messaging.registration.SupportTokenRegistration
import app.backup.flow.NavigationAction
import app.migration3.MigrationFlow
import app.migration3.StartLorleLiaFlowAction
import app.signin.SignUpUseCase
import app.store.middleware.StoreEffect
import app.config.GetUserConfigurationValue
import app.text2.parseFloatOrZero
import configuration.SetUserWithReloadConfiguration
import effects.action
import effects.collect
import effects.effect
import migration.state.MigrationEvent
import migration.state.LorleLiaState
import user.lorlelia.GetWebAccountMigrationUrl
import user.lorlelia.HasUsername
import user.lorlelia.LorleLiaStartObserver
import user.lorlelia.LorleLiaStateObserver
import app.lorlelia.LorleLiaWatcher.LorleLiaStatusUpdate

/**
 * Reduces any action against LorleLiaState; actions of an unhandled type fall through to
 * StoreEffect.None instead of throwing.
 */
class AccountSetupReducer(
  val registerExistingMessagingServiceToken: DeviceTokenRegistration,
  val registerExistingSupportServiceToken: SupportTokenRegistration,
  val getWebAccountMigrationUrl: GetWebAccountMigrationUrl,
  val observeLorleLiaStatus: LorleLiaStartObserver,
  val stopObservingLorleLiaStatus: LorleLiaStateObserver,
  val signup: SignUpUseCase,
  val acceptSignupContracts: LegalRejectSource,
  val myPublicKeyIdQuery: PublicKeyIdQuery,
  val shouldDoCloudBackup: BackupCompletenessCheck,
  val supportService: AccountRepository,
  val getUserConfigurationValue: GetUserConfigurationValue,
  val isUserPhoneNumberMigrated: HasUsername,
  val meQuery: GetLocalUser,
  val logger: Logger2,
  val setUserWithReloadConfiguration: SetUserWithReloadConfiguration
) : Reducer<LorleLiaState, Any> {
  /**
   * Each branch builds an effect, collection or action; none of them mutate state directly.
   */
  override fun reduce(
    state: LorleLiaState,
    action: Any
  ): StoreEffect = when (action) {
    is StartLorleLiaFlowAction -> when (action.flowType) {
      is MigrationFlow.Other -> effect(action = ItemsLoader(this))

      // The FlowState flow type goes to the error handler, while every Other flow loads items.
      MigrationFlow.FlowState -> effect(
        action = MigrationErrorHandler(this)
      )
    }
    is MigrationEvent -> when (action) {
      is MigrationEvent.LoadItems -> effect(action = ItemsLoader(this))

      MigrationEvent.ReadFlags -> effect(action = FlagReader(this))

      // Runs the start observer's stream for as long as it is collected; unwrap() surfaces its
      // result to the store.
      // The migration's start (ItemsLoader, as its web page opens) starts it too.
      MigrationEvent.LorleLiaStarted,
      MigrationEvent.ObserveLorleLiaStatus -> collect {
        observeLorleLiaStatus.invoke().unwrap()
      }

      MigrationEvent.StopObservingLorleLiaStatus -> collect {
        stopObservingLorleLiaStatus.invoke().unwrap()
      }

      // Captures the state as it is when this event arrives, not any later update.
      MigrationEvent.ContinueLorleLia -> effect(
        action = LorleLiaFlow(
          owner = this,
          state = state
        )
      )

      MigrationEvent.IntroClicked -> action { NavigationAction.GoToIntro }

      MigrationEvent.BiometricsClicked -> action { NavigationAction.GoToBiometrics }

      MigrationEvent.TwoFactorClicked -> action { NavigationAction.GoToTwoFactor }

      MigrationEvent.CloseClicked -> action { NavigationAction.CloseModal }

      // The success screen's continue (and back) ends the migration on the home screen.
      MigrationEvent.Close -> action { NavigationAction.GoToHome }

      MigrationEvent.LorleLiaFailed -> action { Screen.LorleLiaFailed }

      // Import, restore and recover all lead to the same import screen.
      MigrationEvent.ImportAccountSelected -> action {
        NavigationAction.GoToImport
      }

      MigrationEvent.RestoreAccountSelected -> action {
        NavigationAction.GoToImport
      }

      MigrationEvent.RecoverAccountSelected -> action {
        NavigationAction.GoToImport
      }

      // Built in a block, unlike the other navigation events, which emit their action directly.
      MigrationEvent.OpenGrants -> run {
        action { NavigationAction.GoToGrants }
      }

      // These events are only carriers for loaded data, so they produce no effect here.
      MigrationEvent.Dismissed,
      is MigrationEvent.LegacyWalletAmountLoaded,
      is MigrationEvent.SupportAvailabilityLoaded,
      is MigrationEvent.LorleLiaUrlLoaded -> StoreEffect.None
      else -> StoreEffect.None
    }
    // The success screen (also opened by its link) shows the coupon the me query reports.
    Screen.LorleLiaSuccess -> effect(action = { MigrationEvent.LegacyWalletAmountLoaded(unwrap(meQuery()).webAppMigrationBalanceUsd.parseFloatOrZero()) })
    is LorleLiaStatusUpdate -> run {
      // Only two of the status values lead to an action.
      when (action.lorleLiaStatus.ordinal) {
        // Matches on the enum ordinal, so reordering or inserting status constants changes which
        // statuses act here.
        1 -> action { MigrationEvent.ContinueLorleLia }

        3 -> action { MigrationEvent.LorleLiaFailed }

        else -> StoreEffect.None
      }
    }
    else -> StoreEffect.None
  }
}
