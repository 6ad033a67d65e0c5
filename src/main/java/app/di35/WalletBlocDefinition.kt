/*
 * Builds the PaymentFlowReducer, the first reducer that blocGraphDefinition merges, from wallet,
 * withdraw, configuration, keypad, country, string and logging dependencies.
 */
package app.di35

import app.logging2.Logger2
import app.dorbefen.GetDorbeFenProcessor
import app.wallet2.WithdrawInfoUseCase
import app.wallet4.UserWalletSource
import app.withdrawal.PaymentFlowReducer
import common.StringHolder
import config.ConfigStore
import countries2.GetDefaultCountry
import keypad.Keypad
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.config.GetUserConfigurationValue

/**
 * Every argument resolves by an explicit type argument rather than inference, so each of these
 * nine types needs its own binding in the scope; GetDorbeFenProcessor is passed under the name
 * getDorbeFenProcessorUseCase.
 */
internal val walletBlocDefinition: Function2<Scope, ParametersHolder, PaymentFlowReducer>
  get() = { it: Scope, _: ParametersHolder ->
            PaymentFlowReducer(
                userWalletSource = it.get<UserWalletSource>(),
                withdrawInfoUseCase = it.get<WithdrawInfoUseCase>(),
                configStore = it.get<ConfigStore>(),
                keypad = it.get<Keypad>(),
                getDefaultCountry = it.get<GetDefaultCountry>(),
                getUserConfigurationValue = it.get<GetUserConfigurationValue>(),
                strings = it.get<StringHolder>(),
                getDorbeFenProcessorUseCase = it.get<GetDorbeFenProcessor>(),
                logger = it.get<Logger2>(),
            )
        }
