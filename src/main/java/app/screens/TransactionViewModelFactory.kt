package app.screens

import app.utils.AppHelpers
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.di12.AppModules.resolveAccessState

/**
 * Exposes the app store directly as the source, with no state mapper applied.
 */
val transactionViewModelFactory = { scope: Scope, _: ParametersHolder ->
    AppHelpers.toSource(scope.resolveAccessState())
}
