/*
 * Returns the MetricsState.Loading object each time it is invoked, taking no arguments.
 */
package app.torledor.di

import metrics.state.MetricsState

object ProvidesMPesaDepositLimitErrorMapper : () -> Any {
  override fun invoke(): Any = MetricsState.Loading
}
