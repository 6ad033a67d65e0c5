/*
 * Creates a new pool that keeps at most five idle connections and closes each one after one minute
 * unused. The scope and parameters are ignored.
 */
package app.di31

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool

public val ConnectionPoolDefinition: Function2<Scope, ParametersHolder, ConnectionPool> = { _, _ ->
    ConnectionPool(5, 1L, TimeUnit.MINUTES)
}
