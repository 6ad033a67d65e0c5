package app.di.definitions

import animation.AnimationVectors
import contacts.ContactsLoader
import parameters.InstanceContext
import scope.Scope
import kotlin.jvm.functions.Function2

object SecurityServiceDefinition : Function2<Scope, InstanceContext, Any> {
    override fun invoke(
            it: Scope,
            params: InstanceContext
    ): Any {
        // The content resolver comes from a helper given the scope, not a typed lookup.
        return ContactsLoader(
            contentResolver = AnimationVectors.contentResolver(it)
        )
    }
}
