package app.di.definitions

import app.di.core.InstanceContext
import app.di.core.Scope2
import wallet.withdraw.typepicker.WithdrawTypePickerMapper

object WithdrawTypePickerMapperFactory : Function2<Scope2, InstanceContext, WithdrawTypePickerMapper> {
	/**
	 * Three lookups, each resolving the type the constructor expects at that position; context is
	 * unused.
	 */
	override fun invoke(scope: Scope2, context: InstanceContext): WithdrawTypePickerMapper = WithdrawTypePickerMapper(scope.get(), scope.get(), scope.get())
}
