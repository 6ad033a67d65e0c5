/*
 * Registers a Koin module that binds the pending-transaction lookup interface to a singleton
 * repository, which gets an IO dispatcher plus an Apollo client and a mapper resolved from the
 * container.
 */
package app.di.withdraw

import app.di.dispatchers.getIoDispatcher
import app.pending.PendingTransactionLookup as PendingTransactionRepository
import mapper.PendingTransactionMapper
import org.koin.dsl.module
import app.transactions2.PendingTransactionRepository as PendingTransactionRepositoryImpl

val withdrawModule =
  module {
    // The declared type is the lookup interface under its import alias, and the instance is the
    // transactions2 repository under its alias.
    single<PendingTransactionRepository> {
      PendingTransactionRepositoryImpl(
        ioDispatcher = getIoDispatcher(),
        apolloClient = get(),
        pendingTransactionMapper = get()
      )
    }
    single { PendingTransactionMapper() }
  }
