/*
 * Exposes the withdraw Koin module, whose definitions WithdrawModuleDefinition registers when the
 * module is built.
 */
package app.di.withdraw2

import org.koin.dsl.module

val withdrawModule = module(false, WithdrawModuleDefinition)
