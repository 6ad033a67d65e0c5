/*
 * Koin module that registers one shared instance each of the support categories source, tags
 * source and submitter, each repository-backed and resolved through get().
 */
package app.di3

import app.config.SupportCategoriesSource
import app.config.SupportSubmitter
import app.config.SupportTagsSource
import org.koin.dsl.module

/**
 * Appモジュール。
 */
val AppModules = module {
    single<SupportCategoriesSource> { SupportCategoriesSource.RepositorySupportCategoriesSource(get()) }
    single<SupportTagsSource> { SupportTagsSource.RepositorySupportTagsSource(get()) }
    single<SupportSubmitter> { SupportSubmitter.RepositorySupportSubmitter(get()) }
}
