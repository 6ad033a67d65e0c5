/*
 * Getter over the whole app state that wraps it in a StateSelector and lets SupportItemMapper turn
 * that into a support item, returned only as Any.
 */
package app.screens

import activities.StateSelector
import app.state2.AppState
import app.support.mapper.SupportItemMapper
import arrow.optics.Getter as PropertyAccessor

internal class SettingsPropertyAccessor(
  private val delegate: SupportItemMapper
) : PropertyAccessor<AppState, Any> {
  override fun get(value: AppState): Any {
    return delegate.toSupportItem(StateSelector(value))
  }
}
