package app.di.definitions

import keypad.KeypadFactory
import parameters.InstanceContext
import scope.Scope
import kotlin.jvm.functions.Function2

object StateSelectorDefinition : Function2<Scope, InstanceContext, Any> {
    override fun invoke(
            it: Scope,
            params: InstanceContext
    ): Any {
        // Nothing comes from the scope; each invocation constructs a new KeypadFactory.Default.
        return KeypadFactory.Default()
    }
}
