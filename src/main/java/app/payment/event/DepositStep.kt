package app.payment.event

/**
 * The step of the deposit flow on screen. The flow starts at DepositStepDefault; Start and Second
 * are the two intro steps before DefaultPaymentStep; ChildStepKind are the steps inside a merchant
 * (P2P) deposit; Screen are the screens of the mobile-money deposit.
 */
sealed interface DepositStep {
    data object DepositStepDefault : DepositStep
    data object Start : DepositStep
    data object Second : DepositStep
    data object DefaultPaymentStep : DepositStep
    data object TypeSelection : DepositStep
    data object BrariBex : DepositStep
    data object MethodSelection : DepositStep
    data object Amount : DepositStep
    data object Tutorial : DepositStep
    data object Success : DepositStep
    data object Deposit : DepositStep

    sealed interface ChildStep : DepositStep

    sealed interface ChildStepKind : ChildStep {
        data object Idle : ChildStepKind
        data object Verify : ChildStepKind
    }

    enum class Screen : DepositStep {
        Legal,
        AmountSelector,
        MethodSelection,
        MerchantSelection,
        Merchant,
        Show,
        DepositSteps,
        Web,
    }

    /** Type keys for the deposit screens' Koin definitions. */
    object DepositStepKey {
        object Screen
    }
}
