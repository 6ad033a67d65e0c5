package app.activity5

/**
 * What kind of transaction a pending or past activity is. Swap and Conversion carry the backend's
 * type name ("swap") in rawValue, which the repositories match incoming types against.
 */
sealed interface PendingKind {
    data object Drop : PendingKind
    data object Airdrop : PendingKind
    data object Bonus : PendingKind
    data object Claim : PendingKind
    data object Grant : PendingKind
    data object Received : PendingKind
    data object Vesting : PendingKind
    data object VestingV2 : PendingKind
    data object WelcomeGrant : PendingKind
    data object Other : PendingKind
    data object Unknown : PendingKind

    sealed class Swap(val rawValue: String = "swap") : PendingKind {
        data object Token : Swap()
        data object Usdc : Swap()
    }

    sealed class Conversion(val rawValue: String = "swap") : PendingKind {
        data object Default : Conversion()
        data object Usdc : Conversion()
    }

    sealed interface Transfer : PendingKind {
        data object Direct : Transfer
        data object Deposit : Transfer
        data object Withdrawal : Transfer

        /** The repositories' names: a plain transfer between wallets (Default, Other) is Direct, Withdraw is Withdrawal. */
        companion object {
            val Default: Transfer get() = Direct
            val Other: Transfer get() = Direct
            val Withdraw: Transfer get() = Withdrawal
        }
    }

    /** The activity list's names for the repositories' swaps: a token bought (Swap.Token), a token sold for USDC (Swap.Usdc). */
    sealed interface Exchange : PendingKind {
        companion object {
            val Purchased: PendingKind get() = Swap.Token
            val Sold: PendingKind get() = Swap.Usdc
        }
    }

    sealed interface Trade : PendingKind {
        data object Buy : Trade
        data object Sell : Trade
    }
}
