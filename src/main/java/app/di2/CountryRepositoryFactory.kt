package app.di2

import countries.CountryRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** The country list of the phone-number and country pickers, named in the device's language. */
object CountryRepositoryFactory : (Scope, ParametersHolder) -> CountryRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CountryRepository =
        CountryRepository.DefaultCountryRepository()
}
