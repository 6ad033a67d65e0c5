package app.deposit.module

import app.country2.CountryMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DepositStoreProvider : (Scope, ParametersHolder) -> CountryMapper {
	override fun invoke(scope: Scope, it: ParametersHolder): CountryMapper {
		// CountryMapper is a stateless object, so the single hands out that one instance.
		return CountryMapper
	}
}
