/*
 * Koin factory function returning a new DescribeTransactionMapper, which needs no dependencies;
 * scope and parameters go unused.
 */
package app.di.withdraw2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import withdraw2.DescribeTransactionMapper

object LocalCacheFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, context: ParametersHolder): Any {
        return DescribeTransactionMapper()
    }
}
