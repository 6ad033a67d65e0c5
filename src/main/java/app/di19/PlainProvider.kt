/*
 * Registers one argument-free GrantChequeCardTypeMapper, shared by DorraLorMapper and
 * GrantDetailsMapper.
 */
package app.di19

import app.grant.overview.GrantChequeCardTypeMapper
import org.koin.dsl.module

val DorraLorTypeModule = module {
    single { GrantChequeCardTypeMapper() }
}
