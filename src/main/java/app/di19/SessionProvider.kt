package app.di19

import app.grant.overview.RedeemReservedGrantsCardMapper
import org.koin.dsl.module

val legacyGrantsModule = module {
    single {
        // DorraLorMapper resolves this same singleton through its redeemReservedGrantsCardMapper
        // argument.
        RedeemReservedGrantsCardMapper(
            stringProvider = get(),
            currencyFormatter = get(),
            userConfigurationValue = get()
        )
    }
}
