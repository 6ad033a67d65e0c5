package app.di.definitions

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2
import payment.contacts.ContactsPermissionReducer
import permission.PermissionStore

object EventServiceDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
            it: Scope,
            params: ParametersHolder
    ): Any {
        // Takes the unqualified PermissionStore, which WalletServiceDefinition also requests for
        // RecipientsReducer.
        return ContactsPermissionReducer(permissionStore = it.get(PermissionStore::class, null, null))
    }
}
