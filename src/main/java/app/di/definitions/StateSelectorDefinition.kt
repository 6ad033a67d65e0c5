package app.di.definitions

import parameters.InstanceContext
import scope.Scope
import keypad.KeypadService as KeypadFactory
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
