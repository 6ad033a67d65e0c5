package app.di.definitions

import wallet.withdraw.typepicker.WithdrawTypePickerMapper
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext

object WithdrawTypePickerMapperFactory : Function2<Scope2, InstanceContext, WithdrawTypePickerMapper> {
	/**
	 * Three lookups, each resolving the type the constructor expects at that position; context is
	 * unused.
	 */
	override fun invoke(scope: Scope2, context: InstanceContext): WithdrawTypePickerMapper = WithdrawTypePickerMapper(scope.get(), scope.get(), scope.get())
}
