/*
 * Builds a WithdrawSelectorBloc for Koin, ignoring passed parameters.
 */
package app.di35

import app.withdraw.WithdrawSelectorBloc
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * onboardingStatusProvider resolves under the withdraw-selector qualifier; bloc, store and logger
 * resolve unqualified by their parameter types.
 */
internal val withdrawSelectorBlocDefinition: Function2<Scope, ParametersHolder, app.withdraw.WithdrawSelectorBloc>
  get() = { it: Scope, _: ParametersHolder ->
            WithdrawSelectorBloc(
                bloc = it.get(),
                store = it.get(),
                onboardingStatusProvider = it.get(named("withdraw-selector")),
                logger = it.get()
            )
        }
