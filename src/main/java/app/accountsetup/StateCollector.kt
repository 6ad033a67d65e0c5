/*
 * Chooses which store effects run after account setup, based on the migration flow in the given
 * state. FlowState runs two token registrations, contract acceptance and two further effects as
 * one merged effect. Any other flow decides between starting a cloud backup flow and going to PIN
 * setup.
 */
package app.accountsetup

import cloudbackup.flow.ResetBackupEvent
import cloudbackup.flow.StartCloudBackupFlow
import effects.Effects
import app.flags.FeatureFlag
import app.migration3.MigrationFlow
import migration.state.LorleLiaState
import app.backup.flow.NavigationAction
import app.store.middleware.StoreEffect

class StateCollector(
  val state: LorleLiaState,
  val presenter: AccountSetupReducer
) {
  suspend operator fun invoke(): StoreEffect {
    return when (state.flow) {
      MigrationFlow.FlowState -> Effects.merge(
        Effects.suspending {
          presenter.registerExistingSupportServiceToken().unwrap()
          // Returning Unit discards the unwrapped result, so each of these suspending blocks
          // yields Unit.
          Unit
        },
        Effects.suspending {
          presenter.registerExistingMessagingServiceToken().unwrap()
          Unit
        },
        Effects.suspending {
          presenter.acceptSignupContracts().unwrap()
          Unit
        },
        Effects.lazySuspending(LorleLiaEffect(presenter)),
        Effects.lazySuspending(SignupEffect(presenter))
      )

      is MigrationFlow.Other -> Effects.lazySuspending {
        val shouldDoCloudBackup =
          presenter.shouldDoCloudBackup().unwrap()
        val requiresMandatoryCloudBackup = presenter
          .getUserConfigurationValue(FeatureFlag.IsCloudBackupRequiredFlag)
        if (shouldDoCloudBackup) {
          val mandatory = !requiresMandatoryCloudBackup

          Effects.effect {
            StartCloudBackupFlow(mandatory) { event ->
              when (event) {
                ResetBackupEvent.Started -> Effects.effect(ShowBackupOptionsLambda)

                ResetBackupEvent.Succeeded -> Effects.effect(SupportServiceLambda)

                ResetBackupEvent.Failed, ResetBackupEvent.Skipped, ResetBackupEvent.Dismissed -> Effects.effect(LoadConfigLambda)
              }
            }
          }
        } else {
          // When no backup is needed, the cloud backup flag read above is not used and navigation
          // goes straight to PIN setup.
          Effects.effect {
            NavigationAction.GoToPinSetup
          }
        }
      }
    }
  }
}
