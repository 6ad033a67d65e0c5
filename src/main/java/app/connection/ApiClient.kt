package app.connection

import app.service.ServiceMethodExecutor
import app.transport.Connection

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
