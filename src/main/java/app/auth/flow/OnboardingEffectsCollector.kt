/*
 * Decides the step that follows onboarding startup: skip the backup, start the cloud backup flow,
 * or emit the finished and follow-up routes. It reads its flags through the view model and sends
 * backup outcomes back to it.
 */
package app.auth.flow

import cloudbackup.flow.StartCloudBackupFlow
import app.effects.composite
import app.effects.output
import app.flags.FeatureFlag as UserConfigurationKey
import app.screens.Screen
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect

internal class OnboardingEffectsCollector(
  private val viewModel: OnboardingViewModel,
  private val enabled: Boolean,
) : suspend (EffectScope) -> StoreEffect {

  override suspend fun invoke(scope: EffectScope): StoreEffect {
    // When enabled a backup is always needed, otherwise the use case decides.
    val needBackup = when {
      enabled -> true
      else -> scope.unwrap(viewModel.shouldDoCloudBackup())
    }
    val isCloudBackupRequired = viewModel.getUserConfigurationValue(UserConfigurationKey.IsCloudBackupRequiredFlag)
    val neverAsksForBackup =
      viewModel.getUserConfigurationValue(UserConfigurationKey.ShouldSkipGoogleBackupFlag) && enabled
    // Order matters here. With enabled true and the skip flag set, the skipped route wins even
    // though needBackup is true. With enabled false, the skip flag never applies.
    return when {
      neverAsksForBackup -> output { Screen.BackupSkipped.route }
      needBackup -> output {
        // The flow receives the negated required flag and reports its outcome through
        // onCloudBackupResult.
        StartCloudBackupFlow(!isCloudBackupRequired) { viewModel.onCloudBackupResult(it) }
      }
      else -> composite(
        output { Screen.OnboardingFinished.route },
        output { Screen.OnboardingFollowUp.route },
      )
    }
  }
}
