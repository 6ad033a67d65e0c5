package accountrecovery

import account.AccountType
import androidx.annotation.DrawableRes

/** One account type the user can recover from, as the account type picker shows it. */
data class AccountTypeData(
    val accountType: AccountType,
    @DrawableRes val iconRes: Int,
    val title: String,
    val subtitle: String,
    val buttonText: String,
    val status: AccountStatus,
)

/**
 * Enabled: its button can be pressed. Disabled: shown but not selectable. Working: the recovery
 * from this type is under way (its button shows a progress icon and is not pressable).
 */
enum class AccountStatus { Enabled, Disabled, Working }

typealias ActivationStatus = AccountStatus

typealias AccountTypeStatus = AccountStatus
