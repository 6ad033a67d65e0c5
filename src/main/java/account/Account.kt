package account

/** An account as the account picker and the recovery flow see it: [Account2] under its use names. */
typealias Account = Account2

/** An account that can be recovered from where its wallet is kept. */
typealias RecoverableAccount = Account2

/** Builds picker entries from accounts. */
object AccountItem {
    fun from(account: Account2, isSelected: Boolean): Account2 = account.copy(isSelected = isSelected)
}
