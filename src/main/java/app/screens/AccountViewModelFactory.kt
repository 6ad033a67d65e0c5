/*
 * Resolves the app access state from the given Koin scope and returns it, wrapped by wrapAsSource,
 * as the account view model.
 */
package app.screens

import app.di12.AppModules
import app.utils.wrapAsSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal fun accountViewModel(scope: Scope, parameters: ParametersHolder) =
    AppModules.resolveAccessState(
        scope
    ).wrapAsSource()
