/*
 * Root reducer of the deposit flow. It handles starting, success navigation and dismissal itself,
 * and hands every other action to its child reducers through combineResults. Its public
 * dependencies are read by the effect and loader classes it builds, which receive this reducer
 * itself.
 */
package app.deposit

import app.analytics2.DepositSuccessDestination
import app.analytics2.StartDepositFlow
import app.bloc.Reducer
import app.flags.FeatureFlag
import app.identity.query.WalletAddressQuery
import app.logging2.LogFormatter
import app.logging2.Logger2
import app.logging2.LogTag
import app.dorbefen.GetDorbeFenProcessor
import app.payment.event.DepositState
import app.payment.event.PaymentEvent
import app.store.middleware.StoreEffect
import app.wallet2.WithdrawInfoUseCase
import cloudbackup.flow.CloudBackupFlowStarter
import app.config.GetUserConfigurationValue
import effects.Effects
import reducers.combineResults

public class DepositReducer(
  public val logger: Logger2,
  public val children: List<Reducer<DepositState>>,
  public val getUserConfigurationValue: GetUserConfigurationValue,
  public val requireCloudBackup: CloudBackupFlowStarter,
  public val loadWithdrawProviders: WithdrawInfoUseCase,
  public val myWalletAddressQuery: WalletAddressQuery,
  public val loadVirtualPaymentData: GetDorbeFenProcessor,
) : Reducer<DepositState> {
  override fun reduce(state: DepositState, action: Any): StoreEffect = when (action) {
    is StartDepositFlow -> if (getUserConfigurationValue.isEnabled(FeatureFlag.EnableDepositFeatureFlag)) {
      // With deposit enabled, the cloud-backup flow starts with DepositEffects as its
      // continuation, and the action's skipSelection becomes that class's withCloudBackup switch.
      requireCloudBackup.startBackupFlow(DepositEffects(this, action.skipSelection))
    } else {
      // With the deposit feature flag off, the flow goes straight to results navigation instead.
      Effects.dispatch(ConfigSupplier)
    }

    is DepositSuccessDestination -> Effects.dispatch(goToTimeline)
    PaymentEvent.DismissDepositFlow -> {
      // Logs the dismissal, then dispatches the StateReset event.
      logger.logDebug(LogFormatter.format(LogTag.DepositTag.tag, "Deposit flow dismissed"))
      Effects.dispatch(NoneStateSupplier)
    }

    else -> children.combineResults(state, action)
  }
}
