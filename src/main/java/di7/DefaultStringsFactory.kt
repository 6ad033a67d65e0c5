/*
 * Koin definition function that ignores its scope and parameters and returns a new DefaultStrings
 * per call.
 */
package di7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import strings.DefaultStrings

object DefaultStringsFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        return DefaultStrings()
    }
}
