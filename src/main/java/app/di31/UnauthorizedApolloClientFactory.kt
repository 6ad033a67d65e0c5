package app.di31

import app.lookup.InstanceLookup
import app.result.ResourceCache
import kotlin.jvm.functions.Function0
import org.koin.core.qualifier.named

/**
 * Holds no state. Each call repeats the lookup and returns whatever the cache's get yields at that
 * moment.
 */
internal class UnauthorizedApolloClientFactory : Function0<Any?> {
    override fun invoke(): Any? {
        // Any result that is not a ResourceCache throws ClassCastException here.
        val listProvider = InstanceLookup.byQualifier(
            named("unauthorized_apollo_client_key")
        ) as ResourceCache<*>

        return listProvider.get()
    }

    companion object {
        public val instance: UnauthorizedApolloClientFactory =
            UnauthorizedApolloClientFactory()
    }
}
