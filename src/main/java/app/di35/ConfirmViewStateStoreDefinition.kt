/*
 * Builds a ConfirmViewStateStore for Koin; passed parameters are ignored.
 */
package app.di35

import app.ui.payment.ConfirmViewStateStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Only providerStateSelector uses the withdraw-selector qualifier, so its type needs a binding
 * under that exact name; the rest resolve unqualified.
 */
internal val confirmViewStateStoreDefinition: Function2<Scope, ParametersHolder, ConfirmViewStateStore>
  get() = { it: Scope, _: ParametersHolder ->
            ConfirmViewStateStore(
                mapper = it.get(),
                store = it.get(),
                providerStateSelector = it.get(named("withdraw-selector")),
                logger = it.get()
            )
        }
