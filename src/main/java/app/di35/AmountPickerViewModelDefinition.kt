/*
 * Builds an AmountPickerViewModel for Koin, ignoring any parameters passed in.
 */
package app.di35

import app.amount.AmountPickerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The selector resolves under the withdraw-selector qualifier; the other arguments resolve
 * unqualified by parameter type.
 */
internal val amountPickerViewModelDefinition: Function2<Scope, ParametersHolder, AmountPickerViewModel>
  get() = { it: Scope, _: ParametersHolder ->
            AmountPickerViewModel(
                mapper = it.get(),
                store = it.get(),
                amountPickerStateSelector = it.get(named("withdraw-selector")),
                logger = it.get()
            )
        }
