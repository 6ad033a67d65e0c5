/*
 * Koin definition function that resolves the scope's Strings binding and wraps it in a new
 * StringsFormatter on every call.
 */
package di7

import com.lanbetor.common.util.Strings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import strings.StringsFormatter
import app.di.callforms.get

object StringsFormatterFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        val common = p1.get<Strings>(null, Strings::class, null)
        return StringsFormatter(common)
    }
}
