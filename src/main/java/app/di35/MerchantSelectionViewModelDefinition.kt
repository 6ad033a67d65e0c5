/*
 * Builds a MerchantSelectionViewModel for Koin, ignoring passed parameters.
 */
package app.di35

import app.merchant.selection.MerchantSelectionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * stateSelector resolves with the withdraw-selector qualifier, as in the other selector-based
 * definitions here; Koin matches that name together with the parameter's type.
 */
internal val merchantSelectionViewModelDefinition: Function2<Scope, ParametersHolder, app.merchant.selection.MerchantSelectionViewModel>
  get() = { it: Scope, _: ParametersHolder ->
            MerchantSelectionViewModel(
                mapper = it.get(),
                store = it.get(),
                stateSelector = it.get(named("withdraw-selector")),
                logger = it.get()
            )
        }
