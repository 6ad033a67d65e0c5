/*
 * Supplies a P2pContactPermissionTextProvider built around the Strings instance resolved from the
 * Scope it is invoked with. The ParametersHolder argument is ignored, so callers cannot pass in
 * their own values.
 */
package app.di.definitions

import app.p2p.contacts.P2pContactPermissionTextProvider
import com.lanbetor.common.util.Strings
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.get

object AccountServiceDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
            it: Scope,
            params: ParametersHolder
    ): Any {
        return P2pContactPermissionTextProvider(it.get(null, Strings::class, null))
    }
}
