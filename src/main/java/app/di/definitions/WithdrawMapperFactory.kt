/*
 * Creates a WithdrawMapper from one scope lookup; Scope2 and InstanceContext are import aliases of
 * Koin's Scope and ParametersHolder, and the latter goes unused.
 */
package app.di.definitions

import app.withdraw.WithdrawMapper
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext

object WithdrawMapperFactory : Function2<Scope2, InstanceContext, WithdrawMapper> {
	override fun invoke(scope: Scope2, context: InstanceContext): WithdrawMapper = WithdrawMapper(scope.get())
}
