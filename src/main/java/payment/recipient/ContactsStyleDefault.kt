/*
 * Function object returning the analytics event for enabled contacts.
 */
package payment.recipient

import analytics3.AnalyticsEvent

object ContactsStyleDefault : () -> AnalyticsEvent {
  override fun invoke(): AnalyticsEvent = AnalyticsEvent.ContactsEnabled
}
