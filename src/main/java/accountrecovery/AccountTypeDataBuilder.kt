package accountrecovery

import account.AccountType
import androidx.annotation.DrawableRes

/**
 * An [AccountTypeData] under the argument names the account type picker (AccountTypePickerBloc)
 * gives; its callers name every argument.
 */
fun AccountTypeData(
    status: AccountStatus,
    type: AccountType,
    @DrawableRes image: Int,
    title: String,
    subtitle: String,
    buttonTitle: String,
): AccountTypeData = AccountTypeData(
    accountType = type,
    iconRes = image,
    title = title,
    subtitle = subtitle,
    buttonText = buttonTitle,
    status = status,
)
