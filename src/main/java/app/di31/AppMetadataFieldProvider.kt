/*
 * Reads apiBaseUrl from the AppMetadata held by the ResourceCache registered under AppMetadata's
 * type qualifier. AppMetadataRepositoryFactory calls the shared instance through a lambda.
 */
package app.di31

import app.lookup.InstanceLookup
import app.result.ResourceCache
import com.lanbetor.domain.model.appMetadata.AppMetadata
import kotlin.jvm.functions.Function0
import org.koin.core.qualifier.TypeQualifier

internal class AppMetadataFieldProvider : Function0<Any?> {
    /**
     * The lookup and get() repeat on every call. A result of another type throws
     * ClassCastException.
     */
    override fun invoke(): Any? {
        val listProvider = InstanceLookup.byQualifier(
            TypeQualifier(AppMetadata::class)
        ) as ResourceCache<*>

        return (listProvider.get() as AppMetadata).apiBaseUrl
    }

    companion object {
        public val instance: AppMetadataFieldProvider =
            AppMetadataFieldProvider()
    }
}
