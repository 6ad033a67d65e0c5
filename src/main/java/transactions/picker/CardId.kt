package transactions.picker

/**
 * Which deposit or withdraw method a transaction type card stands for; a click reports it back.
 */
enum class CardId {
    Card,
    BankTransfer,
    Exchange,
    Wallet,
    MpesaOrBankTransfer,
    Upi,
}
