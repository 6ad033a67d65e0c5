/*
 * Koin definition that fetches the Retrofit instance registered under the deposit_retrofit
 * qualifier and has Retrofit generate a DepositApi implementation from it.
 */
package app.deposit.module

import deposit3.DepositApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object DepositApiProvider : (Scope, ParametersHolder) -> DepositApi {
	override fun invoke(
		scope: Scope,
		it: ParametersHolder,
	): DepositApi {
		val retrofit1: Retrofit =
			scope.get(
				qualifier = named("deposit_retrofit"),
			)
		return retrofit1.create(DepositApi::class.java)
	}
}
