package app.di


/**
 * Takes no dependencies, so both lambda arguments are ignored.
 */
val SingletonFactory = { _: kh0.d_2, _: hh0.a_2 ->
    DefaultApiClientProvider()
}
