/*
 * Callback handed to CloudBackupFlowStarter.startBackupFlow; the holder it receives is not used.
 * It launches three loaders that share the parent DepositReducer and dispatches startedEvent. Only
 * when withCloudBackup is true and the credit-bank flag is on does it also continue, with or
 * without an amount, depending on the skip-amount flag.
 */
package app.deposit

import app.flags.FeatureFlag
import app.store.middleware.StoreEffect
import cloudbackup.flow.CloudBackupFlowStarter
import effects.Effects

public class DepositEffects(
  private val reducer: DepositReducer,
  private val withCloudBackup: Boolean,
) : (CloudBackupFlowStarter.FlowTypeHolder) -> StoreEffect {
  override fun invoke(holder: CloudBackupFlowStarter.FlowTypeHolder): StoreEffect = Effects.combine(
    Effects.launch(LoadProcessorAction(reducer)),
    Effects.launch(LoadEtherAddressAction(reducer)),
    Effects.launch(LoadProcessorSuspendLambda(reducer)),
    Effects.dispatch(startedEvent),
    if (withCloudBackup && reducer.getUserConfigurationValue.isEnabled(FeatureFlag.EnableDepositCreditBankFlowFlag)) {
      if (reducer.getUserConfigurationValue.isEnabled(FeatureFlag.DepositSkipAmountFlag)) {
        Effects.dispatch(FlowStateSupplier)
      } else {
        Effects.dispatch(IdleStateSupplier)
      }
    } else StoreEffect.NoEffect)
}
