package app.contract

/** The trading terms a user trades under, by the region they were written for. */
enum class TradingContract {
    EU,
}
