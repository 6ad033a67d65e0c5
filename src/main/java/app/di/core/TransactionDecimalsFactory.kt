package app.di.core

import analytics.settings.ApiClient
import app.transaction.TransactionDecimals
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext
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
