/*
 * Registers one GrantDetailsMapper built from five collaborators resolved by type, among them the
 * shared status, grant id and card type mappers.
 */
package app.di19

import grant.details.GrantDetailsMapper
import org.koin.dsl.module

val GrantDetailsModule = module {
    single {
        GrantDetailsMapper(
            getString = get(),
            statusMapper = get(),
            grantIdTextMapper = get(),
            grantChequeCardTypeMapper = get(),
            grantDetailsStatsSectionMapper = get(),
        )
    }
}
