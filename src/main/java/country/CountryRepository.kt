package country

/** The embedded countries under the name the data module binds them by. */
typealias CountryRepository = countries.CountryRepository
