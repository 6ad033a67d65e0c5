package app.connection

import com.tinder.scarlet.internal.connection.Connection
import com.tinder.scarlet.internal.servicemethod.ServiceMethodExecutor

/**
 * The API client.
 *
 * @param connection The API connection.
 * @param serviceMethodExecutor The service method executor.
 */
internal class ApiClient(
    val connection: Connection,
    val serviceMethodExecutor: ServiceMethodExecutor,
) {
    /**
     * @param connectionFactory Factory for making the API connection.
     * @param serviceMethodExecutorFactory Factory for making the service method executor.
     */
    class Factory(
        val connectionFactory: Connection.Factory,
        val serviceMethodExecutorFactory: ServiceMethodExecutor.Factory,
    )
}
