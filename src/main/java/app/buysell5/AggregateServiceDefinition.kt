package app.buysell5

import app.buysell3.AmountInputReducer
import app.buysell3.EffectReducer
import app.buysell3.SellFlowReducer
import app.buysell3.SwapReducer
import app.buysell3.WalletTokensReducer
import cloudbackup.flow.CloudBackupFlowStarter
import app.config.GetUserConfigurationValue
import trading.IsTradingLegalAcceptedUseCase
import app.wallet4.UserWalletSource
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext

/** `single` definition creating a [WalletTokensReducer] over the buy/sell reducers. */
internal val AggregateServiceDefinition: Scope2.(InstanceContext) -> WalletTokensReducer
  get() = {
    WalletTokensReducer(
      reducers = listOf(
        this.get<EffectReducer>(),
        this.get<SwapReducer>(),
        this.get<SellFlowReducer>(),
        this.get<AmountInputReducer>(),
      ),
      userWalletSource = this.get<UserWalletSource>(),
      cloudBackupFlowStarter = this.get<CloudBackupFlowStarter>(),
      isTradingLegalAcceptedUseCase = this.get<IsTradingLegalAcceptedUseCase>(),
      getUserConfigurationValue = this.get<GetUserConfigurationValue>(),
    )
  }
