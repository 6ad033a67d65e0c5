/*
 * Koin definition that wraps a BrimeLio factory in a ResourceCache keyed by AppMetadata's class.
 * The factory gets the same scope and parameters this definition received, and onClose is passed
 * through as the cache's destructor.
 */
package app.brimelio

import app.result.ResourceCache
import com.brimelio.android.BrimeLio
import com.lanbetor.domain.model.appMetadata.AppMetadata
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AppMetadataFactory(
    private val onClose: (BrimeLio) -> Unit,
    private val factory: (Scope, ParametersHolder) -> BrimeLio,
) : (Scope, ParametersHolder) -> ResourceCache<BrimeLio> {
    override fun invoke(scope: Scope, context: ParametersHolder): ResourceCache<BrimeLio> {
        return ResourceCache(
            scope = AppMetadata::class.java,
            constructor = {
                factory(scope, context)
            },
            destructor = onClose,
        )
    }
}
