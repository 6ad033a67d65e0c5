package app.ui.amount

/** The name the withdraw success page gives an amount's size (app.ui.style.AmountStyle). */
typealias AmountSize = app.ui.style.AmountStyle
