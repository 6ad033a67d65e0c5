/*
 * Registers the country lookup use cases in a Koin module, binding each interface to one
 * implementation. Constructor arguments are filled by get() from whatever definition matches the
 * parameter type when an instance is first built.
 */
package di.modules

import countries.CountryRepository
import countries2.GetAllCountries
import countries2.GetCountriesByName
import countries2.GetCountryByCode
import countries2.GetCountryByPhoneNumber
import countries2.GetDefaultCountry
import countries2.GetNetworkCountryCode
import localization.LocaleProvider
import org.koin.dsl.module

internal object FeatureModule {
    val featureModule = module {
        single<CountryRepository> {
            CountryRepository.DefaultCountryRepository()
        }

        single<GetAllCountries> {
            GetAllCountries.GetAllCountriesImpl(
                countryProvider = get(),
            )
        }

        single<GetCountryByCode> {
            GetCountryByCode.GetCountryByCodeImpl(
                countryProvider = get(),
            )
        }

        // As a single, currentLocale2() is read only once, when this instance is first created, so
        // later locale changes never reach it.
        single<GetDefaultCountry> {
            GetDefaultCountry.GetDefaultCountryImpl(
                getCountryByCode = get(),
                countryCodeForNetwork = get(),
                locale = get<LocaleProvider>().currentLocale2(),
            )
        }

        // As a factory, every injection builds a new TelephonyCountryCode, but GetDefaultCountry
        // keeps the one it received at creation.
        factory<GetNetworkCountryCode> {
            GetNetworkCountryCode.TelephonyCountryCode(
                telephony = get(),
            )
        }

        single<GetCountriesByName> {
            GetCountriesByName.GetCountriesByNameImpl(countryProvider = get())
        }

        // As a factory, each request gets a fresh instance.
        factory<GetCountryByPhoneNumber> {
            GetCountryByPhoneNumber.GetCountryByPhoneNumberImpl(
                countryProvider = get(),
                phoneNumberUtils = get(),
            )
        }
    }
}
