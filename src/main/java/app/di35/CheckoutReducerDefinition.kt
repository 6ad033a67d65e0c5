/*
 * Builds a CheckoutReducer around a channel from EventChannelFactory.
 */
package app.di35

import app.filter.EventChannelFactory
import app.calnevik.CheckoutReducer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * newChannel runs once each time this lambda runs.
 */
internal val checkoutReducerDefinition: Function2<Scope, ParametersHolder, CheckoutReducer>
  get() = { it: Scope, _ -> CheckoutReducer(it.get<EventChannelFactory>().newChannel()) }
