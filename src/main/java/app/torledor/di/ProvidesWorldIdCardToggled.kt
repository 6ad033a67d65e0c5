/*
 * A provider with no arguments that returns the WorldIdCardToggled analytics event whenever it is
 * invoked.
 */
package app.torledor.di

import analytics3.AnalyticsEvent

object ProvidesWorldIdCardToggled : () -> Any {
  override fun invoke(): Any = AnalyticsEvent.WorldIdCardToggled
}
