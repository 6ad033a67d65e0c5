/*
 * Builds a WithdrawSuccessViewModel for Koin; passed parameters are ignored.
 */
package app.di35

import app.wallet.withdrawsuccess.WithdrawSuccessViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * successStateSelector is fetched under the withdraw-selector qualifier; Koin pairs that name with
 * the parameter's type, so the same name can serve differently typed selectors.
 */
internal val withdrawSelectorViewModelDefinition: Function2<Scope, ParametersHolder, app.wallet.withdrawsuccess.WithdrawSuccessViewModel>
  get() = { it: Scope, _: ParametersHolder ->
            WithdrawSuccessViewModel(
                mapper = it.get(),
                store = it.get(),
                successStateSelector = it.get(named("withdraw-selector")),
                logger = it.get()
            )
        }
