/*
 * Creates a ContactsPermissionReducer wired to the PermissionStore from the given Scope.
 * ServiceListDefinition looks up this reducer type as one entry of the SendReducer list.
 */
package app.di.definitions

import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2
import payment.contacts.ContactsPermissionReducer
import permission.PermissionStore
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.get

object EventServiceDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
            it: Scope,
            params: ParametersHolder
    ): Any {
        return ContactsPermissionReducer(permissionStore = it.get(null, PermissionStore::class, null))
    }
}
