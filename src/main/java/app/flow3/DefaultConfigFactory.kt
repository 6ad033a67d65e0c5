package app.flow3

import analytics3.AnalyticsEvent

/**
 * Lambda yielding the claim-button-pressed analytics event on each call.
 */
val DefaultConfigFactory = { AnalyticsEvent.LanbetorClaimButtonPressed }
