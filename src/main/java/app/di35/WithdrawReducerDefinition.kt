/*
 * Builds app.calnevik.WithdrawReducer, the imported WithdrawReducer that blocGraphDefinition
 * requests, not the fully qualified app.wallet.withdraw one.
 */
package app.di35

import analytics.settings.Session
import app.filter.EventChannelFactory
import app.identity.query.PublicKeyIdQuery
import app.logging2.Logger2
import app.calnevik.WithdrawReducer
import app.wallet2.WithdrawListUseCase
import app.wallet2.WithdrawQuoteUseCase
import app.wallet2.WithdrawUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Dependencies resolve by explicit type; debouncedFlow takes the result of
 * EventChannelFactory.newChannel, called once each time this lambda runs, and Session is passed as
 * environment.
 */
internal val withdrawReducerDefinition: Function2<Scope, ParametersHolder, WithdrawReducer>
  get() = { it: Scope, _ ->
            WithdrawReducer(
                logger = it.get<Logger2>(),
                getWithdrawEnabledCountries = it.get<WithdrawListUseCase>(),
                getWithdrawData = it.get<WithdrawUseCase>(),
                publicKeyIdQuery = it.get<PublicKeyIdQuery>(),
                debouncedFlow = it.get<EventChannelFactory>().newChannel(),
                getWithdrawQuote = it.get<WithdrawQuoteUseCase>(),
                environment = it.get<Session>()
            )
        }
