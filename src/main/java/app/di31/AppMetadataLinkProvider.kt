/*
 * Does the same lookup as AppMetadataFieldProvider but returns brimeLioProxyUrl. It takes Koin's
 * scope and parameters only to fit the definition signature and reads neither.
 */
package app.di31

import app.lookup.InstanceLookup
import app.result.ResourceCache
import com.lanbetor.domain.model.appMetadata.AppMetadata
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2
import org.koin.core.qualifier.TypeQualifier

public class AppMetadataLinkProvider : Function2<Scope, ParametersHolder, Any?> {
    /**
     * The lookup and get() run on each invoke, so this object keeps nothing between calls.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any? {
        val listProvider = InstanceLookup.byQualifier(
            TypeQualifier(AppMetadata::class)
        ) as ResourceCache<*>

        return (listProvider.get() as AppMetadata).brimeLioProxyUrl
    }

    companion object {
        public val instance: AppMetadataLinkProvider =
            AppMetadataLinkProvider()
    }
}
