/*
 * Models the account picker screen as a sealed set of states, each carrying an account list and a
 * recovering flag. The derived properties are worked out lazily, once per instance, from those two
 * values.
 */
package accountrecovery

import account.Account2

sealed class AccountPickerState(
  open val accounts: List<Account2>,
  open val isAccountRecovering: Boolean,
) {
  /**
   * True when some account is selected and no recovery is running; for example, one selected
   * account with isAccountRecovering false gives true, and with the flag true gives false.
   */
  val shouldShowRecovering: Boolean by lazy {
    accounts.any { it.isSelected } && !isAccountRecovering
  }

  /**
   * The first selected account in list order, or null when none is selected or the list is empty.
   */
  val recoveringAccount: Account2? by lazy {
    accounts.firstOrNull { it.isSelected }
  }

  companion object {
    val EMPTY = EmptyAccountPickerState
  }

  object EmptyAccountPickerState : AccountPickerState(
    accounts = emptyList(),
    isAccountRecovering = false,
  )

  data class LocalAccountsLoaded(
    override val accounts: List<Account2>,
    override val isAccountRecovering: Boolean,
  ) : AccountPickerState(accounts = accounts, isAccountRecovering = isAccountRecovering) {
    companion object
  }

  data class NoAccountsAtAll(
    override val accounts: List<Account2>,
    override val isAccountRecovering: Boolean,
  ) : AccountPickerState(accounts = accounts, isAccountRecovering = isAccountRecovering) {
    companion object
  }

  /**
   * This state always passes false for isAccountRecovering, so shouldShowRecovering here depends
   * only on whether an account is selected.
   */
  data class NoLocalAccounts(
    override val accounts: List<Account2>,
  ) : AccountPickerState(accounts = accounts, isAccountRecovering = false) {
    companion object
  }

  data class AllAccountsLoaded(
    override val accounts: List<Account2>,
    override val isAccountRecovering: Boolean,
  ) : AccountPickerState(accounts = accounts, isAccountRecovering = isAccountRecovering) {
    companion object
  }
}
