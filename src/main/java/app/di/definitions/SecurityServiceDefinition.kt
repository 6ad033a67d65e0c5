package app.di.definitions

import org.koin.android.ext.koin.androidContext
import contacts.ContactsLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2

object SecurityServiceDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
            it: Scope,
            params: ParametersHolder
    ): Any {
        // The content resolver comes from a helper given the scope, not a typed lookup.
        return ContactsLoader(
            application = it.androidContext().contentResolver
        )
    }
}
