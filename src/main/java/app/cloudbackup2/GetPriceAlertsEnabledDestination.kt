/*
 * Lambda that produces the onboarding input marking price alerts as enabled.
 */
package app.cloudbackup2

import app.settings2.OnboardingInput

data object GetPriceAlertsEnabledDestination : () -> Any {
    override fun invoke() = OnboardingInput.PriceAlertsEnabled
}
