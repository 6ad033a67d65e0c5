/*
 * Creates a WithdrawTypePickerMapper from three dependencies, each fetched from the Koin scope by
 * the type inferred for its constructor position; passed parameters are ignored.
 */
package app.di.definitions

import wallet.withdraw.typepicker.WithdrawTypePickerMapper
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object WithdrawTypePickerMapperFactory : Function2<Scope, ParametersHolder, WithdrawTypePickerMapper> {
	override fun invoke(scope: Scope, context: ParametersHolder): WithdrawTypePickerMapper = WithdrawTypePickerMapper(scope.get(), scope.get(), scope.get())
}
