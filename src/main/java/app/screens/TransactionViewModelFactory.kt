/*
 * Ignores its parameters and turns the scope's app store into a source through
 * AppHelpers.toSource.
 */
package app.screens

import app.di12.AppModules
import app.utils.AppHelperCalls as AppHelpers
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val transactionViewModelFactory = { scope: Scope, _: ParametersHolder ->
    AppHelpers.toSource(AppModules.appStore(scope))
}
