/*
 * Picks the backup step to start when onboarding asks for one. load reads a start flag, waits 500
 * ms, then maps the next onboarding step to one action effect: a no-op, a cloud backup reset flow,
 * or a backup flow effect for phone entry or cloud backup. RestoreCoroutine runs it as the last
 * effect in its sequence.
 */
package app.backup.flow

import actions.NoOp
import app.flags.FeatureFlag
import app.store.middleware.StoreEffect
import app.store.middleware.EffectScope as StoreScope
import cloudbackup.flow.CloudBackupFlowType
import cloudbackup.flow.StartCloudBackupFlow
import effects.Effects
import app.backup.flow.BackupFlowEffect
import app.backup.flow.BackupFlowType
import kotlinx.coroutines.delay
import onboarding.OnboardingNextStep

internal class BackupStateLoader(
    private val factory: MiddlewareFactoryF<Any>
) {
    suspend fun load(scope: StoreScope): StoreEffect {
        val bool = scope.unwrap(factory.shouldStartBackup.invoke())
        // The wait comes before the flag is checked, so a false flag still returns only after 500
        // ms.
        delay(500)
        if (!bool) return StoreEffect.NoEffect
        return when (
            scope.unwrap(factory.nextStep.invoke())
        ) {
            OnboardingNextStep.NextStepResult.SkipSetupPhone -> {
                // When the skip flag is on, this returns early, before any backup check.
                if (factory.featureFlags.isEnabled(FeatureFlag.ShouldSkipGoogleBackupFlag)) return Effects.action { NoOp }

                if (scope.unwrap(factory.hasBackup.invoke())) {
                    val isCloudBackupRequired = factory.featureFlags.isEnabled(FeatureFlag.IsCloudBackupRequiredFlag)
                    Effects.action {
                        // Example: with the required flag on, allowCancel is false and the reset
                        // flow can't be cancelled; with it off, allowCancel is true.
                        StartCloudBackupFlow(
                            allowCancel = !isCloudBackupRequired,
                            cloudBackupFlowType = CloudBackupFlowType.ResetBackup,
                            onSuccess = {
                                Effects.action(NoopFactory)
                            }
                        )
                    }
                } else Effects.action { NoOp }
            }
            OnboardingNextStep.NextStepResult.StartSetupPhone -> Effects.action { BackupFlowEffect(type = BackupFlowType.PhoneEntry) }
            OnboardingNextStep.NextStepResult.StartActiveSetupPhone -> Effects.action { BackupFlowEffect(type = BackupFlowType.CloudBackup) }
        }
    }
}
