package deposit.presentation

/** The failure status page of the M-Pesa deposit, as the steps screen builds it. */
typealias StatusPageStateFlow = DepositFailureFlow
