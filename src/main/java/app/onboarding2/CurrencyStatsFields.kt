package app.onboarding2

import app.metrics2.CurrencyStats
import app.metrics2.CurrencyStatsElementData

/*
 * The currency stats card's fields under the names this card's composables use: its button is the
 * learn-more link, its two rows are the owners and the remaining figures.
 */

internal val CurrencyStats.learnMoreLabel: String get() = buttonLabel

internal val CurrencyStats.firstRow: CurrencyStatsElementData get() = owners

internal val CurrencyStats.secondRow: CurrencyStatsElementData get() = remaining

internal val CurrencyStatsElementData.label: String get() = title

internal val CurrencyStatsElementData.showLogo: Boolean get() = shouldShowWldLogo

internal val CurrencyStatsElementData.value: String get() = amount

internal val CurrencyStatsElementData.caption: String get() = description
