package app.flow3

import analytics3.AnalyticsEvent

/**
 * Lambda yielding the claim-triggered analytics event; claimPoint emits it after success.
 */
val DefaultRetryPolicyFactory = { AnalyticsEvent.LanbetorClaimTriggered }
