package legal.virtual

/** Which money flow a partner's legal page belongs to. */
enum class LegalFlowType {
    Deposit,
    Withdraw,
}
