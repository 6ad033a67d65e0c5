package app.buysell5

import app.buysell3.AmountInputReducer
import app.buysell3.EffectReducer
import app.buysell3.SellFlowReducer
import app.buysell3.SwapReducer
import app.buysell3.WalletTokensReducer
import cloudbackup.flow.CloudBackupFlowStarter
import app.config.GetUserConfigurationValue
import tradingusecase.IsTradingLegalAcceptedUseCase
import app.wallet4.UserWalletSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** `single` definition creating a [WalletTokensReducer] over the buy/sell reducers. */
internal val AggregateServiceDefinition: Scope.(ParametersHolder) -> WalletTokensReducer
  get() = {
    WalletTokensReducer(
      children = listOf(
        this.get<EffectReducer>(),
        this.get<SwapReducer>(),
        this.get<SellFlowReducer>(),
        this.get<AmountInputReducer>(),
      ),
      loadOptimismWalletTokens = this.get<UserWalletSource>(),
      requireCloudBackup = this.get<CloudBackupFlowStarter>(),
      isTradingLegalAccepted = this.get<IsTradingLegalAcceptedUseCase>(),
      getUserConfigurationValue = this.get<GetUserConfigurationValue>(),
    )
  }
