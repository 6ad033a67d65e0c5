package app.ui.payment

import app.offramp.SelectedAmount

/**
 * The chosen amount as the user entered it (e.g. "12.50"), the form the confirm screen shows.
 */
internal val SelectedAmount.formattedAmount: String get() = inputPresentation
