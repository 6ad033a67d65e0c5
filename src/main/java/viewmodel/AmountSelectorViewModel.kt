package viewmodel

/** The deposit amount selector's store: the amount picker state of the deposit flow. */
typealias AmountSelectorViewModel = app.deposit2.DepositSummaryStore
