package app.metrics2

import metrics2.LanbetorCurrencyStats
import metrics2.LanbetorCurrencyStatsElementData

/*
 * The currency stats card's data under the names the card's composables (app/onboarding2) use;
 * app/onboarding2/CurrencyStatsFields.kt gives its fields under those composables' names.
 */

typealias CurrencyStats = LanbetorCurrencyStats

typealias CurrencyStatsElementData = LanbetorCurrencyStatsElementData
