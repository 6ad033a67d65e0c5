/*
 * Builds TransactionDecimals from the value that decimals() returns on the ApiClient resolved from
 * the scope, calling it again each time the lambda runs.
 */
package app.di.core

import analytics.settings.ApiClient
import app.transaction.TransactionDecimals
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.di.callforms.get

object TransactionDecimalsFactory {
    val instance: (Scope, ParametersHolder) -> TransactionDecimals =
        { scope: Scope, _: ParametersHolder ->
            val apiClient = scope.get(null, ApiClient::class, null) as ApiClient
            TransactionDecimals(apiClient.decimals())
        }
}
