package app.auth.flow

import accounts.CloudBackupResult
import app.auth.events.AuthEvent
import app.auth.state.OnboardingState
import app.auth.state.RequestSignupRejectWebauthn
import app.auth.state.ShowLightConeTabs
import app.bloc.ReducerOf as Reducer
import app.cloudbackup.AuthResponseProcessor
import app.configuration.GetUserConfigurationUseCase
import app.configuration.IRegisterDeviceUseCase
import app.contracts.RegisterSupportTokenUseCase
import app.effects.composite
import app.effects.deferredEffect
import app.effects.output
import app.effects.sideEffect
import app.identity.AlphaVerifySecretUseCase
import app.identity.query.AccountVerificationStrategy
import app.logging2.Logger2
import app.notifications.NotificationTokenUpdater
import app.notifications.StateFlowContract
import app.notifications.WalkthroughVendorService
import app.screens.Screen
import app.store.middleware.StoreEffect
import app.support.GetRelationshipGraphUseCase

/**
 * Onboarding reducer. Any action not matched in reduce yields a silent effect.
 */
internal class OnboardingViewModel(
  private val registerExistingSupportServiceToken: NotificationTokenUpdater,
  private val registerExistingMessagingServiceToken: WalkthroughVendorService,
  private val toggleNotifications: StateFlowContract,
  private val acceptSignupContracts: RegisterSupportTokenUseCase,
  private val myPublicKeyIdQuery: AccountVerificationStrategy,
  internal val shouldDoCloudBackup: AuthResponseProcessor,
  private val supportService: GetRelationshipGraphUseCase,
  internal val getUserConfigurationValue: GetUserConfigurationUseCase,
  private val ensureIdentityCommitment: AlphaVerifySecretUseCase,
  private val logger: Logger2,
  internal val setUserWithReloadConfiguration: IRegisterDeviceUseCase,
) : Reducer<OnboardingState, Any> {

  override fun reduce(
    state: OnboardingState,
    action: Any,
  ): StoreEffect = when (action) {
    // Only this action enables the collector, which forces the backup step. Continue and
    // ShowLightConeTabs let the use case decide.
    RequestSignupRejectWebauthn -> startupEffects(true)
    AuthEvent.Continue, ShowLightConeTabs -> startupEffects(
      switchToProtonViewModel = false,
    )
    else -> StoreEffect.Silent
  }

  /**
   * Success emits the finished screen, then the follow-up. Dismissed emits nothing, so the current
   * screen stays. Skipped routes to the backup-skipped screen.
   */
  internal fun onCloudBackupResult(result: CloudBackupResult): StoreEffect = when (result) {
    CloudBackupResult.Success -> composite(
      output { Screen.OnboardingFinished.route },
      output { Screen.OnboardingFollowUp.route },
    )
    CloudBackupResult.Dismissed -> StoreEffect.Silent
    CloudBackupResult.Skipped -> output { Screen.BackupSkipped.route }
  }

  /**
   * Registers the six side effects in the listed order, then a deferred collector that picks the
   * next screen. The collector gets this view model so it can read config and report the backup
   * result.
   */
  private fun startupEffects(
    switchToProtonViewModel: Boolean,
  ): StoreEffect.Composite = composite(
    sideEffect { toggleNotifications() },
    sideEffect { registerExistingSupportServiceToken() },
    sideEffect { registerExistingMessagingServiceToken() },
    sideEffect { acceptSignupContracts() },
    sideEffect { myPublicKeyIdQuery() },
    sideEffect { supportService() },
    deferredEffect(
      OnboardingEffectsCollector(
        viewModel = this,
        enabled = switchToProtonViewModel,
      ),
    ),
  )
}
