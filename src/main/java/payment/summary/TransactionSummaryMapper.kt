package payment.summary

/** The send flow's summary page mapper, under the name the payment module binds it by. */
typealias TransactionSummaryMapper = app.p2p.summary.TransactionSummaryMapper
