package app.di.definitions

import parameters.InstanceContext
import scope.Scope
import kotlin.jvm.functions.Function2
import payment.contacts.ContactsPermissionReducer
import permission.PermissionStore

object EventServiceDefinition : Function2<Scope, InstanceContext, Any> {
    override fun invoke(
            it: Scope,
            params: InstanceContext
    ): Any {
        // Takes the unqualified PermissionStore, which WalletServiceDefinition also requests for
        // RecipientsReducer.
        return ContactsPermissionReducer(permissionStore = it.get(null, PermissionStore::class, null))
    }
}
