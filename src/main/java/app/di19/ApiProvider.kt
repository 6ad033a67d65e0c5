/*
 * Registers one DorraLorMapper whose seven named arguments are each resolved by type, so each type
 * needs a definition in a loaded Koin module.
 */
package app.di19

import app.grant.overview.DorraLorMapper
import org.koin.dsl.module

val WalletApiModule = module {
    single { 
        DorraLorMapper(
            dateTimeProvider = get(),
            userConfigurationValue = get(),
            stringProvider = get(),
            grantIdTextMapper = get(),
            grantChequeCardTypeMapper = get(),
            grantStatusMapper = get(),
            redeemReservedGrantsCardMapper = get(),
        )
    }
}
