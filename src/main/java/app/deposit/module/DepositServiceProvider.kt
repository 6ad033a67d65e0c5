/*
 * Koin definition that constructs DepositRepositoryImpl from dependencies already in the
 * container.
 */
package app.deposit.module

import deposit5.DepositRepositoryImpl
import app.di.dispatchers.getIoDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DepositServiceProvider : (Scope, ParametersHolder) -> DepositRepositoryImpl {
	override fun invoke(scope: Scope, it: ParametersHolder): DepositRepositoryImpl {
		// Each scope.get() infers its type from the matching constructor parameter, so the
		// argument order must follow the constructor; the fifth is the IO dispatcher.
		return DepositRepositoryImpl(
			scope.get(),
			scope.get(),
			scope.get(),
			scope.get(),
			scope.getIoDispatcher(),
			scope.get(),
		)
	}
}
