package app.drop.di

import app.cart.effects.CopyReducer
import org.koin.dsl.module

object DropModule {
  val dropModule = module {
    // single() keeps one shared CopyReducer per Koin container, created on first request.
    single<CopyReducer>(definition = DropServiceFactory)
  }
}
