/*
 * Registers one ScreenDependencies whose four arguments, including the shared grant id mapper, are
 * resolved by type.
 */
package app.di19

import app.screen.deps.ScreenDependencies
import org.koin.dsl.module

val TransactionModule = module {
    single {
        ScreenDependencies(
            dateTimeProvider = get(),
            getString = get(),
            grantIdTextMapper = get(),
            getUserConfigurationValue = get(),
        )
    }
}
