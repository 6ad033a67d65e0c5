/*
 * Registers one GrantAmountFormatter in a module visible only inside this Kotlin module, with its
 * four arguments resolved by type.
 */
package app.di19

import grant.details.GrantAmountFormatter
import org.koin.dsl.module

internal val GrantGetTokenModule = module {
    single {
        GrantAmountFormatter(
            getString = get(),
            currencyFormatter = get(),
            getUserConfigurationValue = get(),
            dateTimeProvider = get(),
        )
    }
}
