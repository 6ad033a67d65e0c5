package app.di31

import app.di.InstanceContext
import app.di.Scope2
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool

/**
 * Keeps at most 5 idle connections, each closed after 1 minute unused.
 */
public val ConnectionPoolDefinition: Function2<Scope2, InstanceContext, ConnectionPool> = { _, _ ->
    ConnectionPool(5, 1L, TimeUnit.MINUTES)
}
