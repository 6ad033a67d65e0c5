package app.di.definitions

import org.koin.android.ext.koin.androidApplication
import contacts.ContactsLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2

object SecurityServiceDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
            it: Scope,
            params: ParametersHolder
    ): Any {
        // The Application comes from Koin's android context, not a typed lookup.
        return ContactsLoader(
            application = it.androidApplication()
        )
    }
}
