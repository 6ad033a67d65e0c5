/*
 * Registers the activity and contact query types as Koin singletons, so each one is built on first
 * request and then shared. Every binding is typed to its interface. The get() calls fill
 * constructor parameters by type from any loaded module, so the modules that provide those types
 * must be loaded alongside this one.
 */
package app.di.core2

import app.activities.ActivitiesRepository
import app.activities.TransactionActivitiesRepository
import app.contacts.ActivitiesPageFetcher
import app.contacts.ActivitiesPageFetcher.ActivitiesPageFetcherImpl
import app.contacts.ActivitiesQuery
import app.contacts.ActivitiesQuery.ActivitiesQueryImpl
import app.contacts.ConnectActivitiesWithContacts
import app.contacts.ConnectActivitiesWithContacts.ConnectActivitiesWithContactsImpl
import app.contacts.ConnectedStatusQuery
import app.contacts.ConnectedStatusQuery.ConnectedStatusQueryImpl
import app.transactions.TransactionRepository
import org.koin.core.module.Module
import org.koin.dsl.module

object CoreModule {
  val module: Module = module {
    // The transaction repository is bound as its own class in app.di.core's coreModule.
    single<ActivitiesRepository> { TransactionActivitiesRepository(get<TransactionRepository>()) }
    // Each get() is resolved from the type of the matching constructor parameter, so this line
    // needs no change when the argument types are reordered.
    single<ActivitiesPageFetcher> { ActivitiesPageFetcherImpl(get(), get(), get()) }
    single<ActivitiesQuery> { ActivitiesQueryImpl(get(), get(), get()) }
    single<ConnectActivitiesWithContacts> { ConnectActivitiesWithContactsImpl(get(), get(), get()) }
    // ConnectedStatusQueryImpl takes a single dependency, resolved by type when the query is first
    // requested.
    single<ConnectedStatusQuery> { ConnectedStatusQueryImpl(get()) }
  }
}
