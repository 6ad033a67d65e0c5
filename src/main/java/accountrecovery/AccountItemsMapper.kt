/*
 * Sets each account-type entry to Working when its type equals the type given at construction, and
 * to Disabled otherwise.
 */
package accountrecovery

import account.AccountType

class AccountItemsMapper(
  private val accountType: AccountType,
) : Function1<List<AccountTypeData>, List<AccountTypeData>> {
  override fun invoke(accountTypeDataList: List<AccountTypeData>): List<AccountTypeData> {
    return accountTypeDataList.map { accountTypeData ->
      val targetAccountType = accountTypeData.accountType
      // Only the status changes; the other fields are copied into a new entry, the list order is
      // kept, and an empty list gives an empty list.
      val buttonState = if (targetAccountType == accountType) {
        AccountTypeStatus.Working
      } else {
        AccountTypeStatus.Disabled
      }
      AccountTypeData(
        accountType = targetAccountType,
        iconRes = accountTypeData.iconRes,
        title = accountTypeData.title,
        subtitle = accountTypeData.subtitle,
        buttonText = accountTypeData.buttonText,
        status = buttonState,
      )
    }
  }
}
