package app.di14

/** Which flow a merchant list serves; it picks the amount-bounds label under each merchant. */
enum class TransactionType { Deposit, P2P, Withdraw }

/**
 * The flow a [MerchantSelectionViewState.transactionType] singleton stands for: the default state
 * is the plain deposit, the virtual P2P deposit mapper passes FallbackSingleton, AltSingleton is
 * the withdraw.
 */
val SingletonHolder.kind: TransactionType
    get() = when (this) {
        SingletonHolder.FallbackSingleton.INSTANCE -> TransactionType.P2P
        SingletonHolder.AltSingleton.INSTANCE -> TransactionType.Withdraw
        else -> TransactionType.Deposit
    }
