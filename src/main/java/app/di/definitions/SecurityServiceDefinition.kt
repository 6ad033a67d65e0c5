package app.di.definitions

import org.koin.android.ext.koin.androidApplication
import contacts.ContactsLoader
import parameters.InstanceContext
import scope.Scope
import kotlin.jvm.functions.Function2

object SecurityServiceDefinition : Function2<Scope, InstanceContext, Any> {
    override fun invoke(
            it: Scope,
            params: InstanceContext
    ): Any {
        // The Application comes from Koin's android context, not a typed lookup.
        return ContactsLoader(
            application = it.androidApplication()
        )
    }
}
