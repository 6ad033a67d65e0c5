/*
 * Registers one shared ResourceDateFormatter, its two arguments resolved by type.
 */
package app.di19

import org.koin.dsl.module
import text.format.ResourceDateFormatter

val AccountModule = module {
    single { ResourceDateFormatter(get(), get()) }
}
