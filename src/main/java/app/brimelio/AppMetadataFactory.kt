package app.brimelio

import app.result.ResourceCache
import bk.x_2
import com.lanbetor.domain.model.appMetadata.AppMetadata
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AppMetadataFactory(
    private val onClose: (x_2) -> Unit,
    private val factory: (Scope, ParametersHolder) -> x_2,
) : (Scope, ParametersHolder) -> ResourceCache<x_2> {
    override fun invoke(scope: Scope, context: ParametersHolder): ResourceCache<x_2> {
        // Client creation is wrapped in a ResourceCache keyed by AppMetadata. onClose is handed
        // over as the closer for a built client.
        return ResourceCache(
            scope = AppMetadata::class.java,
            constructor = {
                factory(scope, context)
            },
            destructor = onClose,
        )
    }
}
