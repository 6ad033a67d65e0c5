package app.flow3

import analytics3.AnalyticsEvent

/**
 * Lambda yielding the claim-button-pressed analytics event, the same as DefaultConfigFactory.
 */
val DefaultSettingsFactory = { AnalyticsEvent.LanbetorClaimButtonPressed }
