package app.di.definitions

import keypad.KeypadService as KeypadFactory
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder as InstanceContext

object StateSelectorDefinition : Function2<Scope, InstanceContext, Any> {
    override fun invoke(
            it: Scope,
            params: InstanceContext
    ): Any {
        // Nothing comes from the scope; each invocation constructs a new KeypadFactory.Default.
        return KeypadFactory.Default()
    }
}
