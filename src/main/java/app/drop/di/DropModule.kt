package app.drop.di

import app.cart.effects.CopyReducer
import app.bloc.Reducer
import org.koin.dsl.bind
import org.koin.dsl.module

object DropModule {
  val dropModule = module {
    // single() keeps one shared CopyReducer per Koin container, created on first request; bound as a
    // Reducer too, so the store's bloc runs it on the whole AppState.
    single<CopyReducer>(definition = DropServiceFactory) bind Reducer::class
  }
}
