package app.di.core

import analytics.settings.ApiClient
import app.transaction.TransactionDecimals
import parameters.InstanceContext
import scopes.Scope2
import app.di.callforms.get

object TransactionDecimalsFactory {
    /**
     * decimals() is called once here, when the factory runs.
     */
    val instance: (Scope2, InstanceContext) -> TransactionDecimals =
        { scope: Scope2, _: InstanceContext ->
            val apiClient = scope.get(null, ApiClient::class, null) as ApiClient
            TransactionDecimals(apiClient.decimals())
        }
}
