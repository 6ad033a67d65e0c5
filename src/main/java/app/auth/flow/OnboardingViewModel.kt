/*
 * Turns onboarding actions into store effects. The listed continuation actions start one composite
 * of background jobs plus a deferred OnboardingEffectsCollector, and cloud backup outcomes map to
 * navigation routes. The use cases are internal fields so that the jobs and the collector, which
 * each receive this instance, can call them. Any other action yields a silent effect.
 */
package app.auth.flow

import cloudbackup.flow.ResetBackupEvent as CloudBackupResult
import accountrecovery.RecoveryAction
import accountrecovery.RecoveryStart
import app.auth.events.AuthEvent
import app.auth.state.OnboardingState
import app.auth.state.RequestSignupRejectWebauthn
import app.auth.state.ShowLightConeTabs
import app.bloc.ReducerOf as Reducer
import app.cloudbackup.BackupCompletenessCheck as AuthResponseProcessor
import app.config.GetUserConfigurationValue as GetUserConfigurationUseCase
import configuration.SetUserWithReloadConfiguration as IRegisterDeviceUseCase
import app.legal.usecase.LegalRejectSource as RegisterSupportTokenUseCase
import app.effects.composite
import app.effects.deferredEffect
import app.effects.output
import app.effects.sideEffect
import app.login.VerificationCompletion as AlphaVerifySecretUseCase
import app.identity.query.PublicKeyIdQuery as AccountVerificationStrategy
import app.logging2.Logger2
import app.messaging.registration.SupportTokenRegistration as NotificationTokenUpdater
import app.messaging.registration.NotificationsToggle as StateFlowContract
import app.messaging.registration.DeviceTokenRegistration as WalkthroughVendorService
import app.screens.Screen
import app.store.middleware.StoreEffect
import support.AccountRepository as GetRelationshipGraphUseCase

internal class OnboardingViewModel(
  internal val registerExistingSupportServiceToken: NotificationTokenUpdater,
  internal val registerExistingMessagingServiceToken: WalkthroughVendorService,
  internal val toggleNotifications: StateFlowContract,
  internal val acceptSignupContracts: RegisterSupportTokenUseCase,
  internal val myPublicKeyIdQuery: AccountVerificationStrategy,
  internal val shouldDoCloudBackup: AuthResponseProcessor,
  internal val supportService: GetRelationshipGraphUseCase,
  internal val getUserConfigurationValue: GetUserConfigurationUseCase,
  internal val ensureIdentityCommitment: AlphaVerifySecretUseCase,
  internal val logger: Logger2,
  internal val setUserWithReloadConfiguration: IRegisterDeviceUseCase,
) : Reducer<OnboardingState, Any> {

  override fun reduce(
    state: OnboardingState,
    action: Any,
  ): StoreEffect = when (action) {
    // This is the only action that passes true, so the collector treats a backup as needed and
    // honours the skip flag.
    RequestSignupRejectWebauthn -> startupEffects(true)
    // These four actions share the false path, where the shouldDoCloudBackup use case decides
    // whether a backup is needed.
    AuthEvent.Continue, ShowLightConeTabs, RecoveryAction.Proceed, RecoveryStart -> startupEffects(
      switchToProtonViewModel = false,
    )
    else -> StoreEffect.Silent
  }

  /**
   * Only Succeeded and Skipped navigate. Succeeded emits the same finished and follow-up pair that
   * the collector emits when no backup is needed.
   */
  internal fun onCloudBackupResult(result: CloudBackupResult): StoreEffect = when (result) {
    CloudBackupResult.Succeeded -> composite(
      output { Screen.OnboardingFinished.route },
      output { Screen.OnboardingFollowUp.route },
    )
    // Dismissed, Started and Failed produce no effect, so the current screen stays in place.
    CloudBackupResult.Dismissed -> StoreEffect.Silent
    CloudBackupResult.Started, CloudBackupResult.Failed -> StoreEffect.Silent
    CloudBackupResult.Skipped -> output { Screen.BackupSkipped.route }
  }

  /**
   * Each job receives this view model and runs in its side-effect scope. The collector, wrapped in
   * deferredEffect and listed last, gets the flag as enabled.
   */
  private fun startupEffects(
    switchToProtonViewModel: Boolean,
  ): StoreEffect.Composite = composite(
    sideEffect { ToggleJob(this@OnboardingViewModel).run(this) },
    sideEffect { KeyStoreSyncJob(this@OnboardingViewModel).run(this) },
    sideEffect { SecondarySyncJob(this@OnboardingViewModel).run(this) },
    // Once the contracts are accepted the account is ready: the logged-in setup a start with its wallet runs (AppInitReducer).
    sideEffect { DeleteJob(this@OnboardingViewModel).run(this); app.state3.WalletAvailable },
    sideEffect { PublicKeyFlowJob(this@OnboardingViewModel).run(this) },
    sideEffect { RefreshJob(this@OnboardingViewModel).run(this) },
    deferredEffect(
      OnboardingEffectsCollector(
        viewModel = this,
        enabled = switchToProtonViewModel,
      ),
    ),
  )
}
