/*
 * Returns the given AllAccountsLoaded state unchanged, for places that expect a function over that
 * state type.
 */
package accountrecovery

import arrow.core.identity

object IdentityReference : Function1<AccountPickerState.AllAccountsLoaded, AccountPickerState.AllAccountsLoaded> {
  override fun invoke(
    p1: AccountPickerState.AllAccountsLoaded,
  ): AccountPickerState.AllAccountsLoaded {
    return identity(p1)
  }
}
