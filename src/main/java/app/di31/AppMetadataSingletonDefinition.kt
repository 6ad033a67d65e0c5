/*
 * Works like AppMetadataFactoryDefinition, using EmptyConsumer as the no-op callback and
 * MetadataLazyInvoker to capture afterCreate with the scope and parameters. invoke itself never
 * calls afterCreate.
 */
package app.di31

import app.result.ResourceCache
import com.lanbetor.domain.model.appMetadata.AppMetadata
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class AppMetadataSingletonDefinition(
    val editText: EmptyConsumer,
    val afterCreate: Function2<Scope, ParametersHolder, Any?>,
) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return ResourceCache<Any?>(
            AppMetadata::class.java,
            MetadataLazyInvoker(afterCreate, scope, params),
            editText,
        )
    }
}
