/*
 * Registers one GrantScreenDependencies, with its four arguments resolved by type.
 */
package app.di19

import app.grant.GrantScreenDependencies
import org.koin.dsl.module

val ImageModule = module {
    single {
        GrantScreenDependencies(
            getString = get(),
            dateTimeProvider = get(),
            grantIdTextMapper = get(),
            getUserConfigurationValue = get(),
        )
    }
}
