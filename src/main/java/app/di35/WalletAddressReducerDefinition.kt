/*
 * Builds a WalletAddressReducer from two address validators and a wallet address query.
 */
package app.di35

import app.contacts2.BitcoinAddressValidator
import app.contacts2.EtherAddressValidator
import app.identity.query.WalletAddressQuery
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import walletaddress.WalletAddressReducer

/**
 * Each dependency resolves by its explicit type argument, so bindings for EtherAddressValidator,
 * BitcoinAddressValidator and WalletAddressQuery must exist; blocGraphDefinition in turn requests
 * this reducer.
 */
internal val walletAddressReducerDefinition: Function2<Scope, ParametersHolder, WalletAddressReducer>
  get() = { it: Scope, _ ->
            WalletAddressReducer(
                emailAddressValidator = it.get<EtherAddressValidator>(),
                phoneNumberValidator = it.get<BitcoinAddressValidator>(),
                walletAddressQuery = it.get<WalletAddressQuery>()
            )
        }
