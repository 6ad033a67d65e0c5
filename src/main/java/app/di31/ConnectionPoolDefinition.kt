package app.di31

import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext

/**
 * Keeps at most 5 idle connections, each closed after 1 minute unused.
 */
public val ConnectionPoolDefinition: Function2<Scope2, InstanceContext, ConnectionPool> = { _, _ ->
    ConnectionPool(5, 1L, TimeUnit.MINUTES)
}
