package app.payments

/** Which way money moves through a P2P merchant. */
enum class FlowType {
    Deposit,
    Withdraw,
}
